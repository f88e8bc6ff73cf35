/*
 * Builds the Box2D body for each map element in map.mundo. Each method fills a BodyDef with type
 * and position, builds a box PolygonShape and a FixtureDef, creates the body and fixture, then
 * disposes the shape. Sensors are used for pickups and triggers, static bodies for walls, and a
 * dynamic one for the bird.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.ixrora.MVC.Map;

public class FabricaCuerpos implements Fabrica {

	@Override
	public Body crearCuerpoEnemigo(Vector2 posicion, Map map) {
		BodyDef bodyDef = new BodyDef();
		// Kinematic: moved only by the velocity Enemigo sets, never pushed by collisions.
		bodyDef.type = BodyType.KinematicBody;
		bodyDef.position.set(posicion);

		PolygonShape forma = new PolygonShape();
		// setAsBox takes half-extents, so this is a 0.32 by 0.32 box centred on posicion.
		forma.setAsBox(0.08f * 2, 0.08f * 2);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = forma;
		Body cuerpo = map.mundo.createBody(bodyDef);
		cuerpo.createFixture(bodyFixtureDef);

		// The fixture keeps its own copy of the shape, so the native shape can be freed here.
		forma.dispose();
		return cuerpo;

	}

	@Override
	public Body crearCuerpoChuso(Vector2 posicion, Map map) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.KinematicBody;
		bodyDef.position.set(posicion);

		PolygonShape forma = new PolygonShape();
		forma.setAsBox(0.08f * 2, 0.08f * 2);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = forma;
		// Sensor fixtures report contacts but produce no collision response.
		bodyFixtureDef.isSensor = true;
		Body cuerpo = map.mundo.createBody(bodyDef);
		cuerpo.createFixture(bodyFixtureDef);
		forma.dispose();
		return cuerpo;

	}

	@Override
	public Body crearCuerpoMoneda(Vector2 posicion, Map map) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(posicion.x, posicion.y);

		PolygonShape cuadro = new PolygonShape();
		// Half-extents 0.08 and CELDA/2 give a box 0.16 wide and one cell tall.
		cuadro.setAsBox(0.16f / 2, Map.CELDA / 2);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = cuadro;
		bodyFixtureDef.isSensor = true;
		Body cuerpo = map.mundo.createBody(bodyDef);
		cuerpo.createFixture(bodyFixtureDef);
		cuadro.dispose();
		return cuerpo;

	}

	@Override
	public Body CrearCuerpoPajaro(Vector2 posicion, Map map) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.position.set(posicion.x, posicion.y);
		// fixedRotation keeps the bird upright whatever it hits.
		bodyDef.fixedRotation = true;

		PolygonShape forma = new PolygonShape();
		forma.setAsBox(Map.CELDA / 2, Map.CELDA / 2);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = forma;
		bodyFixtureDef.density = 16f;
		// Zero friction lets the bird slide along walls; restitution 0.1 gives only a small
		// bounce.
		bodyFixtureDef.friction = 0f;
		bodyFixtureDef.restitution = .1f;
		Body body = map.mundo.createBody(bodyDef);
		body.createFixture(bodyFixtureDef);
		forma.dispose();
		return body;
	}

	@Override
	public Body CrearCuerpoPared(Vector2 posicion, Map map, Rectangle huesos) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;

		// The body is centred on huesos.x and huesos.y, which Objeto sets to the middle of the
		// span.
		bodyDef.position.set(huesos.x, huesos.y);

		PolygonShape cuadro = new PolygonShape();
		cuadro.setAsBox(huesos.width / 2, huesos.height / 2);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = cuadro;

		Body cuerpo = map.mundo.createBody(bodyDef);
		cuerpo.createFixture(bodyFixtureDef);
		cuadro.dispose();
		return cuerpo;
	}

	@Override
	public Body crearCuerpoFinal(Vector2 posicion, Map map) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(posicion);

		PolygonShape forma = new PolygonShape();
		// 0.64 wide and one cell tall.
		forma.setAsBox(0.64f / 2, Map.CELDA / 2);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = forma;
		bodyFixtureDef.isSensor = true;
		Body cuerpo = map.mundo.createBody(bodyDef);
		cuerpo.createFixture(bodyFixtureDef);
		forma.dispose();
		return cuerpo;
	}

	@Override
	public Body crearCuerpoSalvador(Vector2 posicion, Map map) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(posicion);

		PolygonShape forma = new PolygonShape();
		// Transposed from the finish box: one cell wide and 0.64 tall.
		forma.setAsBox(Map.CELDA / 2, 0.64f / 2);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = forma;
		bodyFixtureDef.isSensor = true;
		Body cuerpo = map.mundo.createBody(bodyDef);
		cuerpo.createFixture(bodyFixtureDef);
		forma.dispose();
		return cuerpo;
	}

	@Override
	public Body crearCuerpoAlita(Vector2 posicion, Map map) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.KinematicBody;
		bodyDef.position.set(posicion.x, posicion.y);

		PolygonShape cuadro = new PolygonShape();
		cuadro.setAsBox(Map.CELDA / 2, Map.CELDA / 2);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = cuadro;
		bodyFixtureDef.isSensor = true;
		Body cuerpo = map.mundo.createBody(bodyDef);
		cuerpo.createFixture(bodyFixtureDef);
		// User data here is the factory itself; Alitas replaces it with itself right after this
		// returns.
		cuerpo.setUserData(this);
		cuadro.dispose();
		return cuerpo;
	}



}
