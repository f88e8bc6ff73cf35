/*
 * Plain data for drawing a wall: a rectangle of ancho cells by one cell, plus an id. It creates no
 * physics body.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.ixrora.MVC.Map;

public class ParedPintar {

	Map map;
	Vector2 posicion;
	public Rectangle huesos;

	public ParedPintar(Map map, int x, int y, int ancho, int id) {
		this.map = map;
		// Unlike Objeto, x is the cell's left edge, not the centre, and y is lowered by 0.16.
		posicion = new Vector2(x * Map.CELDA,y * Map.CELDA-0.16f);
		huesos = new Rectangle(posicion.x, posicion.y, ancho * Map.CELDA, Map.CELDA);
		setId(id);
	}

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
