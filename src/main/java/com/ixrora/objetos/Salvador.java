/*
 * Rescue zone: a static sensor from the factory, tagged with this object. activo starts false and
 * is not changed here; its update does nothing.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.ixrora.MVC.Map;

public class Salvador extends Objeto {

	public boolean activo = false;

	public Salvador(Map map, int x, int y, int ancho) {
		super(map, x, y, ancho);

		// Shifted 0.16 on both axes from the cell corner.
		posicion = new Vector2(x * Map.CELDA + 0.16f, y * Map.CELDA + 0.16f);
		cuerpo = map.fabricarCuerpo.crearCuerpoSalvador(posicion, map);
		cuerpo.setUserData(this);
	}

	Body cuerpo;

	@Override
	public void actualizar(float deltaTiempo) {
	}

}
