/*
 * Wing pickup: a kinematic sensor in one map cell. Once outside code sets estado to TOCADA,
 * actualizar counts update time; after more than two seconds it switches to ELIMINAR. From then on
 * it clears the bird's libreVuelo flag and destroys the body.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.ixrora.MVC.Map;

public class Alitas extends Objeto {

	public enum ESTADO {
		LIBRE, TOCADA, ELIMINAR
	};

	public Alitas(Map map, int x, int y, int ancho) {
		super(map, x, y, ancho);

		posicion = new Vector2(x * Map.CELDA + 0.16f,y * Map.CELDA);
		estado = ESTADO.LIBRE;
		cuerpo = map.fabricarCuerpo.crearCuerpoAlita(posicion, map);
		cuerpo.setUserData(this);
	}
	public Body cuerpo;
	public ESTADO estado;
	float tiempoPaMorir=0;

	@Override
	public void actualizar(float delta) {
		if (estado == ESTADO.TOCADA){
			// The timer only advances while TOCADA. With a delta of 0.5 it passes 2 on the fifth
			// update (2.5).
			tiempoPaMorir=tiempoPaMorir+delta;
			if (tiempoPaMorir>2)estado=ESTADO.ELIMINAR;
		}if (estado == ESTADO.ELIMINAR){map.pajaro.libreVuelo=false;map.mundo.destroyBody(cuerpo);}
	}

}
