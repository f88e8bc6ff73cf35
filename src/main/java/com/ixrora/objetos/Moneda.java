/*
 * Coin: a static sensor with an integer state. When outside code sets TOCADA, the next actualizar
 * destroys the body and moves to MUERTA. estado_tiempo keeps counting regardless of state.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.ixrora.MVC.Map;

public class Moneda extends Objeto {

	public Body cuerpo;
	public float estado_tiempo;
	public int estado;

	public static final int NORMAL = 0;
	public static final int TOCADA = 1;
	public static final int MUERTA = 2;

	public Moneda(Map map, int x, int y, int ancho) {
		super(map, x, y, ancho);

		// Offset by half of 0.16, so the 0.16-wide sensor starts at the cell's left edge.
		posicion = new Vector2(x * Map.CELDA + 0.16f / 2, y * Map.CELDA);
		cuerpo = map.fabricarCuerpo.crearCuerpoMoneda(posicion, map);
		cuerpo.setUserData(this);
		estado_tiempo = 0;
		estado = NORMAL;
	}

	@Override
	public void actualizar(float deltaTiempo) {
		estado_tiempo += deltaTiempo;
		if (estado == TOCADA) {
			map.mundo.destroyBody(cuerpo);
			// Moving to MUERTA ensures destroyBody runs once per coin.
			estado = MUERTA;
		}

	}
}
