/*
 * Checks the start-up path from the logo through the main menu, level selection and tutorial into
 * level 0. Each test drives SagaBird frame by frame with touches simulated by PruebaJuego,
 * starting from a fresh first game.
 */
package com.ixrora.Juego;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ixrora.MVC.Map;

public class ArranqueTest extends PruebaJuego {

	@Test
	public void elLogoDuraCincoSegundosYLuegoSaleElMenu() {
		// Sixty frames is one second at the mocked 1/60 delta, so the logo is still showing.
		cuadros(60);
		assertInstanceOf(Inicio.class, principal.getScreen());
		// Four more seconds and two spare frames reach five seconds in total, when the menu must
		// be showing.
		cuadros(4 * 60 + 2);
		assertSame(principal.menu, principal.getScreen());
	}

	@Test
	public void elBotonDeJugarAbreLaSeleccionDeNiveles() {
		cuadros(5 * 60 + 2);
		// A touch away from the play button leaves the menu on screen.
		tocar(100, 400);
		assertSame(principal.menu, principal.getScreen());
		tocar(600, 260);
		assertSame(principal.subMenu, principal.getScreen());
	}

	@Test
	public void enLaPrimeraPartidaSoloElNivelCeroEstaLibre() {
		abrirSeleccion();
		assertEquals("0", ((TextButton) botonNivel(0)).getText().toString());
		// Locked levels 1 to 47 are some actor other than a TextButton, so touching level 1 does
		// nothing.
		for (int i = 1; i < 48; i++) {
			assertFalse(botonNivel(i) instanceof TextButton, "boton " + i);
		}
		tocarBoton(1);
		assertSame(principal.subMenu, principal.getScreen());
		tocarBoton(0);
		assertSame(principal.tuto, principal.getScreen());
	}

	@Test
	public void elTutorialPasaPaginasYDespuesEmpiezaElNivelCero() {
		abrirSeleccion();
		tocarBoton(0);
		// Each of the first three touches moves the tutorial counter on by one, and the fourth
		// starts level 0.
		for (int pagina = 1; pagina <= 3; pagina++) {
			tocar(400, 240);
			assertEquals(pagina, principal.tuto.cont);
		}
		tocar(400, 240);
		assertSame(principal.juego, principal.getScreen());
		assertEquals(0, Map.mapaActual);
		cuadros(30);
		assertSame(Map.ESTADO.INICIA, principal.juego.render.map.estado);
		tocar(400, 240);
		assertSame(Map.ESTADO.JUGANDO, principal.juego.render.map.estado);
		assertSame(principal.juego.render.map.pajaro, entrada.procesador);
		float y = principal.juego.render.map.pajaro.cuerpo.getPosition().y;
		cuadros(30);
		// The bird holds its height within 0.05 over half a second, so it rests on the ground.
		assertEquals(y, principal.juego.render.map.pajaro.cuerpo.getPosition().y, 0.05f);
	}
}
