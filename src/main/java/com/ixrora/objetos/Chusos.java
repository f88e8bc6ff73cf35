/*
 * Spike tile: places a kinematic sensor body from the factory and tags it with this object so
 * contact code can recognise it. Its update does nothing.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.ixrora.MVC.Map;

public class Chusos extends Objeto {
	Body cuerpo;

	public Chusos(Map map, int x, int y, int ancho) {
		super(map, x, y, ancho);

		posicion = new Vector2(x * Map.CELDA + 0.16f, y * Map.CELDA);
		cuerpo = map.fabricarCuerpo.crearCuerpoChuso(posicion, map);
		cuerpo.setUserData(this);
	}

	@Override
	public void actualizar(float deltaTiempo) {

	}

}
