/*
 * Finish zone spanning ancho cells. It places a static sensor from the factory at the horizontal
 * centre of the span. crearBarrera adds two solid posts, one on each side, kept only in the world
 * with no field referencing them.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.ixrora.MVC.Map;

public class Final extends Objeto {
	Body cuerpo;

	public Final(Map map, int x, int y, int ancho) {
		super(map, x, y, ancho);
		// For ancho 2 this is x*CELDA + CELDA + 0.16, the centre of the span shifted 0.16 right.
		posicion = new Vector2(x * Map.CELDA + ancho * Map.CELDA / 2 + 0.16f, y * Map.CELDA);
		cuerpo = map.fabricarCuerpo.crearCuerpoFinal(posicion, map);
		cuerpo.setUserData(this);
		crearBarrera(true);
		crearBarrera(false);
	}

	public void crearBarrera(boolean der) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		if (der) {
			// Posts sit one cell minus 0.02 from the sensor's centre, on the right or left.
			bodyDef.position.set(posicion.x + Map.CELDA - 0.02f, posicion.y);
		} else
			bodyDef.position.set(posicion.x - Map.CELDA + 0.02f, posicion.y);

		PolygonShape forma = new PolygonShape();
		// Half-extents 0.04 and 0.16 make each post 0.08 wide and 0.32 tall, without isSensor, so
		// it blocks.
		forma.setAsBox(0.01f * 4, 0.16f);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = forma;
		Body cuerpo = map.mundo.createBody(bodyDef);
		cuerpo.createFixture(bodyFixtureDef);
		forma.dispose();
	}

	@Override
	public void actualizar(float deltaTiempo) {

	}

}
