/*
 * Checks the pause menu opened with Escape and the screen shown when the bird dies. A held key is
 * modelled by EntradaFalsa.tecla, which isKeyPressed compares against, and each press or release
 * takes one frame.
 */
package com.ixrora.Juego;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.ixrora.MVC.Map;

public class PausaYPierdeTest extends PruebaJuego {

	void pulsarAtras() {
		entrada.tecla = Keys.ESCAPE;
		cuadros(1);
	}

	void soltarAtras() {
		entrada.tecla = -1;
		cuadros(1);
	}

	@Test
	public void atrasPausaUnaVezPorPulsacionYCadaBotonDeLaPausaHaceLoSuyo() {
		empezarNivel(0);
		cuadros(20);
		// Pausing clears the input processor, so touches no longer reach the bird, and the bird
		// stops advancing.
		pulsarAtras();
		assertSame(Map.ESTADO.PARA, mapa().estado);
		assertNull(Gdx.input.getInputProcessor());
		float x = celda();
		cuadros(30);
		assertEquals(x, celda(), 0.001f);

		// The pause buttons are at fixed screen points: 464,196 resumes, 432,302 restarts the
		// level and 336,196 goes back to the menu.
		tocar(464, 196);
		assertSame(Map.ESTADO.JUGANDO, mapa().estado);
		assertSame(pajaro(), Gdx.input.getInputProcessor());
		cuadros(10);
		// Escape is still held, so pausing again needs a new press; soltarAtras releases it first.
		assertSame(Map.ESTADO.JUGANDO, mapa().estado, "sigue pulsada: no vuelve a pausar");
		assertTrue(celda() != x);

		soltarAtras();
		pulsarAtras();
		assertSame(Map.ESTADO.PARA, mapa().estado);
		Object antes = pajaro();
		tocar(432, 302);
		assertNotSame(antes, pajaro());
		assertEquals(0, mapa().contMonedas);
		// Restarting builds a new bird back at cell 2 with no eggs counted.
		assertEquals(2, celda(), 0.2f);

		soltarAtras();
		// A mocked music object lets the test verify that leaving for the menu stops the level's
		// music.
		principal.juego.fondo = mock(Music.class);
		pulsarAtras();
		tocar(336, 196);
		assertSame(principal.menu, principal.getScreen());
		verify(principal.juego.fondo).stop();
	}

	@Test
	public void alMorirSaleLaPantallaDePerderYSusBotonesVuelvenAlNivelOAlMenu() {
		empezarNivel(0);
		// Walking on in level 0 reaches the chusos before cell 12, which kill the bird and show
		// the losing screen.
		avanzarHasta(12);
		cuadros(5);
		assertSame(principal.menuPierde, principal.getScreen());
		Recursos r = Recursos.getRecursos();
		// Textures and the button sound are kept to compare after continuing reloads resources.
		Texture huevo = r.huevo.getTexture(), mapa = r.imagenesMapa[0].getTexture();
		Sound boton = r.boton;

		tocar(500, 240);
		assertSame(principal.juego, principal.getScreen());
		assertEquals(2, celda(), 0.01f);
		cuadros(10);
		assertSame(Map.ESTADO.INICIA, mapa().estado);
		assertEquals("imagenes/otros/fondo1.png",
				((FileTextureData) Recursos.getRecursos().fondo.getTexture().getTextureData()).getFileHandle().path());
		// Reloaded textures must free the old ones, seen as a handle of 0, while sounds keep the
		// same object.
		assertEquals(0, huevo.getTextureObjectHandle(), "las texturas que se cargan de nuevo se liberan");
		assertEquals(0, mapa.getTextureObjectHandle());
		assertNotEquals(0, r.huevo.getTexture().getTextureObjectHandle());
		assertNotEquals(0, principal.menuGana.fondo.getTexture().getTextureObjectHandle(), "menuGana dibuja su fondo");
		assertSame(boton, r.boton, "los sonidos se cargan una vez");
		tocar(400, 240);
		assertSame(pajaro(), Gdx.input.getInputProcessor());
		// A swipe to the right sets the bird's horizontal speed to 2.
		deslizar(300, 500, 240);
		cuadros(5);
		assertEquals(2, pajaro().cuerpo.getLinearVelocity().x, 0.01f);

		// Setting the bird at cell 28 near the bottom makes it fall off the map, a second death; x
		// 300 then returns to the menu.
		pajaro().cuerpo.setTransform(28 * Map.CELDA, 0.64f, 0);
		cuadros(60);
		assertSame(principal.menuPierde, principal.getScreen());
		tocar(300, 240);
		assertSame(principal.menu, principal.getScreen());
	}
}
