/*
 * Enemy of one of two kinds, chosen by id. Kind 0 patrols right and left on a kinematic body and
 * draws a directional animation. Kind 1 stands still with a fixed texture. actualizar moves the
 * body, moverse copies its position back into posicion, and pintar and pintarCuadros draw from
 * that position. Once estado is MUERTO, actualizar destroys the body.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.ixrora.Juego.Recursos;
import com.ixrora.MVC.Map;

public class Enemigo extends Objeto {

	public Enemigo(Map map, int x, int y, int ancho, int id) {
		super(map, x, y, ancho);

		posicion = new Vector2(x * Map.CELDA + 0.16f, y * Map.CELDA);
		posicionInicial = posicion.cpy();
		this.id = id;
		// One RGB row per enemy kind, indexed by id in pintarCuadros, so id must be 0 or 1 there.
		colores = new float[2][3];
		estado = ESTADO.VIVO;
		colores[0][0] = 0.2f;
		colores[0][1] = 0.9f;
		colores[0][2] = 1;

		colores[1][0] = 0.5f;
		colores[1][1] = 0.2f;
		colores[1][2] = 0.8f;
		cuerpo = map.fabricarCuerpo.crearCuerpoEnemigo(posicionInicial, map);
		cuerpo.setUserData(this);
	}

	public enum ESTADO {
		VIVO, MUERTO
	};

	private Vector2 posicionInicial;
	float[][] colores;
	float tiempo=0;
	boolean direccion, haciaDerecha ;
	public ESTADO estado;
	final int id;
	Body cuerpo;

	/**
	 * tiempo accumulates every draw call and drives the looping animation frame. Each sprite is
	 * 0.48 square, offset 0.16 left and down from posicion.
	 */
	public void pintar(SpriteBatch batch, final float deltaTiempo) {
		tiempo=tiempo+deltaTiempo;
		switch (id) {
		case 0:
			// Outside JUGANDO only the first frame is drawn.
			if(haciaDerecha)
			if (map.estado == Map.ESTADO.JUGANDO) {
				TextureRegion keyFrame = Recursos.getRecursos().enemigoAnimacionDer.getKeyFrame(tiempo, true);
				batch.draw(keyFrame, posicion.x - 0.08f * 2, posicion.y
						- 0.08f * 2, 0.16f * 3, 0.16f * 3);
			} else {
				batch.draw(Recursos.getRecursos().enemigoAnimacionDer.getKeyFrames()[0],
						posicion.x - 0.08f * 2, posicion.y - 0.08f * 2,
						0.16f * 3, 0.16f * 3);
			}
			else {
				// Reached when haciaDerecha is false. The preceding else pairs with the inner
				// JUGANDO check, and this one with the direction check.
				if (map.estado == Map.ESTADO.JUGANDO) {
					TextureRegion keyFrame = Recursos.getRecursos().enemigoAnimacionIzq.getKeyFrame(tiempo, true);
					batch.draw(keyFrame, posicion.x - 0.08f * 2, posicion.y
							- 0.08f * 2, 0.16f * 3, 0.16f * 3);
				} else {
					batch.draw(Recursos.getRecursos().enemigoAnimacionIzq.getKeyFrames()[0],
							posicion.x - 0.08f * 2, posicion.y - 0.08f * 2,
							0.16f * 3, 0.16f * 3);
				}
			}
			break;
		case 1:
			batch.draw(Recursos.getRecursos().enemigoQuieto,
					posicion.x - 0.08f * 2, posicion.y - 0.08f * 2,
					0.16f * 3, 0.16f * 3);

			break;
		default:
			break;
		}

	}

	public void pintarCuadros(ShapeRenderer cuadro) {
		if (estado != ESTADO.MUERTO) {
			// Alpha is passed as 0; the RGB values come from colores[id].
			cuadro.setColor(colores[id][0], colores[id][1], colores[id][2], 0);
			// The outline is 0.32 square, smaller than the 0.48 sprite but with the same
			// lower-left corner.
			cuadro.rect(posicion.x - 0.08f * 2, posicion.y - 0.08f * 2,
					0.16f * 2, 0.16f * 2);
		}
	}

	@Override
	public void actualizar(float deltaTiempo) {
		// Returns before moving, so a dead enemy no longer patrols.
		if (estado == ESTADO.MUERTO) {
			map.mundo.destroyBody(cuerpo);
			return;
		}
		switch (id) {
		case 0:
			moverse();
			break;

		default:
			break;
		}

	}

	/**
	 * Velocity is set only at the two bounds and the kinematic body keeps it in between. Starting
	 * at posicionInicial.x it moves at +0.5, reaches +0.96 after about 1.92 s, and reverses.
	 */
	private void moverse() {
		if (posicion.x <= posicionInicial.x){cuerpo.setLinearVelocity(0.5f, 0);haciaDerecha = true;
		}
		if (posicion.x >= posicionInicial.x + 0.96f) {
			cuerpo.setLinearVelocity(-0.5f, 0);
			haciaDerecha = false;
		}
		// Copied after the bound checks, so those checks use the position from the previous
		// update.
		posicion = cuerpo.getPosition().cpy();
	}

}
