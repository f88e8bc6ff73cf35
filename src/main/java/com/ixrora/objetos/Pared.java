/*
 * Solid wall spanning ancho cells. On construction it builds its own static body from the
 * rectangle Objeto computed and tags it with itself for contact handling. Its update does nothing.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.ixrora.MVC.Map;

public class Pared extends Objeto {

	public Pared(Map map, int x, int y, int ancho) {
		super(map, x, y, ancho);
		crearCuerpo();
	}

	public Body cuerpo;

	public void crearCuerpo() {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(huesos.x, huesos.y);

		PolygonShape cuadro = new PolygonShape();
		// Half-extents make the box ancho cells wide and one cell tall, centred on huesos.x and
		// huesos.y.
		cuadro.setAsBox(huesos.width / 2, huesos.height / 2);

		FixtureDef bodyFixtureDef = new FixtureDef();
		bodyFixtureDef.shape = cuadro;

		cuerpo = map.mundo.createBody(bodyDef);
		cuerpo.createFixture(bodyFixtureDef);
		cuerpo.setUserData(this);
		cuadro.dispose();
	}

	@Override
	public void actualizar(float deltaTiempo) {

	}

}
