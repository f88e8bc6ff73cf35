/*
 * Checks winning a level: the win screen's numbers, saving the next unlocked level, the win
 * screen's buttons, its star count, and the map, wall and background images that change between
 * level ranges.
 */
package com.ixrora.Juego;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ixrora.MVC.Map;
import com.ixrora.sagabird.SagaBird;

public class GanarTest extends PruebaJuego {

	@Test
	public void elNivelCeroSeTerminaConLosMovimientosDelJuegoYQuedaGuardado() {
		empezarNivel(0);
		// The touches at cells 8.5, 16.5, 25.3 and 34.5 are the jumps that carry the bird through
		// level 0 to the goal.
		avanzarHasta(8.5f);
		tocar(400, 240);
		avanzarHasta(16.5f);
		tocar(400, 240);
		avanzarHasta(25.3f);
		tocar(400, 240);
		avanzarHasta(34.5f);
		tocar(400, 240);
		cuadros(150);
		assertSame(principal.menuGana, principal.getScreen());
		assertEquals(mapa().contMonedas, principal.menuGana.contMonedas);
		// The score must be 13 points per egg.
		assertEquals(mapa().contMonedas * 13, principal.menuGana.score);
		assertEquals(mapa().maxMonedas, principal.menuGana.maxMonedas);
		// Winning level 0 stores 2 under "nivel", which frees level buttons 0 and 1.
		assertEquals(2, Recursos.getRecursos().preferencias.getInteger("nivel"));

		// Clearing the Recursos singleton and building a new SagaBird acts as a restart, so the
		// unlock must come from the stored preferences.
		Recursos.recursos = null;
		principal = new SagaBird();
		principal.create();
		abrirSeleccion();
		assertTrue(botonNivel(1) instanceof TextButton);
		assertFalse(botonNivel(2) instanceof TextButton);
	}

	@Test
	public void laPantallaDeGanarSigueAlNivelSiguienteOVuelveAlMenu() {
		empezarNivel(0);
		soltarSobreLaMeta();
		// The touch at x 592 must hit the next-level button, which opens level 1 waiting for its
		// first touch.
		tocar(592, 250);
		assertSame(principal.juego, principal.getScreen());
		assertEquals(1, Map.mapaActual);
		assertSame(Map.ESTADO.INICIA, mapa().estado);

		tocar(400, 240);
		soltarSobreLaMeta();
		assertSame(principal.menuGana, principal.getScreen());
		// The touch at x 376 must hit the button that returns to the menu.
		tocar(376, 250);
		assertSame(principal.menu, principal.getScreen());
		tocar(600, 260);
		cuadros(1);
		assertEquals("2", ((TextButton) botonNivel(2)).getText().toString());
		assertFalse(botonNivel(3) instanceof TextButton);
	}

	@Test
	public void unaDosOTresEstrellasSegunLosHuevosTomados() {
		cuadros(5 * 60 + 2);
		principal.setScreen(principal.menuGana);
		// Pairs of eggs taken and stars drawn out of 10 eggs: 5 gives one star, 6 gives two and 9
		// gives three.
		int[][] huevosYEstrellas = { { 5, 1 }, { 6, 2 }, { 9, 3 } };
		for (int[] caso : huevosYEstrellas) {
			// A fresh mock each round makes the count of star draws belong to that one frame.
			principal.menuGana.batch = mock(SpriteBatch.class);
			principal.menuGana.actualizarPuntaje(caso[0], caso[0] * 13, 10);
			cuadros(1);
			verify(principal.menuGana.batch, times(caso[1])).draw(same(principal.menuGana.estrella), anyFloat(), anyFloat());
		}
	}

	/**
	 * Returns the path of the file a region's texture came from, which holds only for file-backed
	 * textures.
	 */
	String archivo(TextureRegion imagen) {
		return ((FileTextureData) imagen.getTexture().getTextureData()).getFileHandle().path();
	}

	@Test
	public void losNiveles10_20Y30PasanAlTramoSiguiente() throws Exception {
		// Each row pairs a level with the map, wall and background images it must load; level 9
		// still uses the first set while 10, 20 and 30 switch.
		String[][] tramos = { { "9", "mapa1", "pared1", "fondo1" }, { "10", "mapa2", "pared2", "fondo2" },
				{ "20", "mapa3", "pared3", "fondo3" }, { "30", "mapa3", "pared3", "fondo4" } };
		for (String[] tramo : tramos) {
			// partidaNueva is called by hand because each level in the loop needs a fresh game.
			partidaNueva();
			empezarNivel(Integer.parseInt(tramo[0]));
			Recursos r = Recursos.getRecursos();
			assertEquals("imagenes/mapas/" + tramo[1] + ".png", archivo(r.imagenesMapa[0]), tramo[0]);
			assertEquals("imagenes/mapas/" + tramo[2] + ".png", archivo(r.pared1), tramo[0]);
			assertEquals("imagenes/otros/" + tramo[3] + ".png", archivo(r.fondo), tramo[0]);
		}
	}
}
