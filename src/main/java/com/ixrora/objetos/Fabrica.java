/*
 * One body-building method per kind of map element. Each takes a position and the Map whose world
 * holds the body; the wall variant also takes the rectangle that sizes it.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.ixrora.MVC.Map;

public interface Fabrica {
	Body CrearCuerpoPared(Vector2 posicion, Map map, Rectangle huesos);

	Body CrearCuerpoPajaro(Vector2 posicion, Map map);

	Body crearCuerpoMoneda(Vector2 posicion, Map map);

	Body crearCuerpoEnemigo(Vector2 posicion, Map map);

	Body crearCuerpoSalvador(Vector2 posicion, Map map);

	Body crearCuerpoChuso(Vector2 posicion, Map map);

	Body crearCuerpoFinal(Vector2 posicion, Map map);

	Body crearCuerpoAlita(Vector2 posicion, Map map);

}
