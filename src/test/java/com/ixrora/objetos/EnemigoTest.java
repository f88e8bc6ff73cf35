/*
 * Checks that an enemy crushed by the bird never has its physics body read again. A spy on the
 * body fails the test if getPosition is called after the body's user data has become null.
 */
package com.ixrora.objetos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.spy;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.physics.box2d.Body;
import com.ixrora.Juego.PruebaJuego;

public class EnemigoTest extends PruebaJuego {

	@Test
	public void unEnemigoQueCaminaAplastadoNoVuelveAUsarSuCuerpo() {
		abrirNivel(0);
		// mapa0 is rebuilt until the first enemy has id 0, the case this test needs.
		while (mapa().enemigos.first().id != 0) {
			mapa().inicializarMapa("mapas/mapa0.png");
		}
		tocar(400, 240);
		Enemigo enemigo = mapa().enemigos.first();
		Body cuerpo = enemigo.cuerpo = spy(enemigo.cuerpo);
		// destroyBody borra el userData del cuerpo.
		doAnswer(i -> cuerpo.getUserData() != null ? i.callRealMethod() : fail("cuerpo destruido")).when(cuerpo)
				.getPosition();
		// The bird is set still just above the enemy so that it falls onto it.
		pajaro().cuerpo.setTransform(enemigo.posicion.x, enemigo.posicion.y + 0.5f, 0);
		pajaro().cuerpo.setLinearVelocity(0, 0);
		cuadros(30);
		assertEquals(0, mapa().enemigos.size);
	}
}
