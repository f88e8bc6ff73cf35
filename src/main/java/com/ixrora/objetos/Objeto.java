/*
 * Base for map elements built from a cell position and a width in cells. It stores the map, a
 * position and a rectangle; each subclass supplies actualizar.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.ixrora.MVC.Map;

public abstract class Objeto {

	Map map;
	public Vector2 posicion;
	public Rectangle huesos;

	public Objeto(Map map, int x, int y, int ancho) {
		this.map = map;
		// Centred across the span: x=3, ancho=2 gives 3*CELDA + CELDA.
		posicion = new Vector2(x * Map.CELDA + (ancho * Map.CELDA / 2), y * Map.CELDA);
		// huesos starts at the centre, not the corner; Pared relies on this as its body centre.
		huesos = new Rectangle(posicion.x, posicion.y, ancho * Map.CELDA, Map.CELDA);
	}

	public abstract void actualizar(float deltaTiempo);
}
