/*
 * Checks play inside a level: waiting for the first touch, sliding and jumping with the camera
 * following, taking eggs, deaths that return the bird to its last salvador, the alitas, and that
 * all 48 map images build a full level. Positions are in map cells through celda().
 */
package com.ixrora.MVC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ixrora.Juego.PruebaJuego;
import com.ixrora.objetos.Enemigo;
import com.ixrora.objetos.Pared;

public class JugarTest extends PruebaJuego {

	float vx() {
		return pajaro().cuerpo.getLinearVelocity().x;
	}

	float vy() {
		return pajaro().cuerpo.getLinearVelocity().y;
	}

	@Test
	public void elNivelEsperaUnToqueYLuegoElPajaroSeDeslizaSaltaYLaCamaraLoSigue() {
		// Level 5 skips the tutorial and leaves the level waiting for its first touch.
		abrirNivel(5);
		float x = celda();
		cuadros(60);
		assertSame(Map.ESTADO.INICIA, mapa().estado);
		assertEquals(x, celda(), 0.01f);

		tocar(400, 240);
		assertSame(Map.ESTADO.JUGANDO, mapa().estado);
		cuadros(30);
		x = celda();
		// A swipe from 500 to 300 sets the horizontal speed to -2, to the left, and the reverse
		// swipe sets it back to 2.
		deslizar(500, 300, 240);
		cuadros(10);
		assertEquals(-2, vx(), 0.01f);
		assertTrue(celda() < x);
		deslizar(300, 500, 240);
		avanzarHasta(8.5f);
		assertEquals(2, vx(), 0.01f);
		assertEquals(pajaro().cuerpo.getPosition().x, principal.juego.render.camara.position.x, 0.05f);

		tocar(400, 240);
		cuadros(5);
		// Jumps are read from the vertical speed five frames after the touch.
		float subida = vy();
		assertTrue(subida > 2, "salta desde el suelo");
		tocar(400, 240);
		// A second touch while in the air must not raise the vertical speed.
		assertTrue(vy() < subida, "en el aire un toque no salta");
		cuadros(20);
		assertEquals(pajaro().cuerpo.getPosition().y, principal.juego.render.camara.position.y, 0.05f);
	}

	@Test
	public void cadaHuevoSumaUnaVezYDesaparece() {
		empezarNivel(0);
		int huevos = mapa().monedas.size;
		avanzarHasta(8.5f);
		assertEquals(3, mapa().contMonedas);
		// Three eggs before cell 8.5 at 13 points each give 39.
		assertEquals(39, mapa().score);
		assertEquals(huevos - 3, mapa().monedas.size);
		// Walking back left over the spot where the eggs were must not count them again.
		deslizar(500, 300, 240);
		cuadros(60);
		assertTrue(celda() < 5);
		assertEquals(3, mapa().contMonedas);
	}

	/** Tras una muerte sale la pantalla de perder: su boton de continuar y un toque siguen el nivel. */
	void continuarTrasMorir() {
		assertSame(principal.menuPierde, principal.getScreen());
		tocar(500, 240);
		tocar(400, 240);
	}

	@Test
	public void chusosEnemigosYElVacioMatanYSeVuelveAlUltimoSalvador() {
		empezarNivel(0);
		avanzarHasta(12);
		cuadros(5);
		// The chusos reached before cell 12 send the bird back to its start at cell 2.
		assertEquals(2, celda(), 0.01f, "los chusos matan: vuelve al inicio");
		continuarTrasMorir();

		deslizar(300, 500, 240);
		avanzarHasta(8.5f);
		tocar(400, 240);
		avanzarHasta(20);
		cuadros(5);
		// Running into the enemy sideways after passing a salvador returns the bird to that
		// salvador at cell 15.5.
		assertEquals(15.5f, celda(), 0.01f, "tocar al enemigo de lado mata: vuelve al salvador");
		continuarTrasMorir();

		pajaro().cuerpo.setTransform(28 * Map.CELDA, 0.64f, 0);
		cuadros(60);
		assertEquals(15.5f, celda(), 0.01f, "caer del mapa mata");
		continuarTrasMorir();

		// Dropping the bird onto the first enemy removes it, and the bird stays alive near that
		// spot.
		Enemigo enemigo = mapa().enemigos.first();
		pajaro().cuerpo.setTransform(enemigo.posicion.x, enemigo.posicion.y + 0.5f, 0);
		cuadros(30);
		assertEquals(0, mapa().enemigos.size, "caer encima del enemigo lo elimina");
		assertEquals(enemigo.posicion.x / Map.CELDA, celda(), 0.5f);
		assertSame(principal.juego, principal.getScreen());
	}

	@Test
	public void lasAlitasDejanSaltarEnElAireUnosDosSegundos() {
		empezarNivel(0);
		// Setting the bird at cell 31 and walking to 32.5 makes it take the alitas, which turn
		// libreVuelo on.
		pajaro().cuerpo.setTransform(31 * Map.CELDA, 0.64f, 0);
		avanzarHasta(32.5f);
		cuadros(2);
		assertTrue(pajaro().libreVuelo);
		tocar(400, 240);
		cuadros(10);
		float vy = vy();
		tocar(400, 240);
		cuadros(1);
		assertTrue(vy() > vy, "salta en el aire");
		// A hundred and twenty frames is two seconds, after which libreVuelo ends and the taken
		// alitas are gone.
		cuadros(120);
		assertFalse(pajaro().libreVuelo);
		assertEquals(0, mapa().alitas.size);
	}

	@Test
	public void losCuarentaYOchoNivelesTienenInicioMetaYCadaObjeto() {
		cuadros(5 * 60 + 2);
		for (int n = 0; n < 48; n++) {
			// Each map is loaded straight into the current Map, without opening its level through
			// the menus.
			mapa().inicializarMapa("mapas/mapa" + n + ".png");
			assertNotNull(pajaro());
			assertNotNull(mapa().fin);
			assertTrue(mapa().getANCHOBASE() >= 25 && mapa().getALTOBASE() >= 15);
			assertTrue(mapa().paredes.size > 0 && mapa().monedas.size > 0 && mapa().enemigos.size > 0
					&& mapa().chusos.size > 0 && mapa().salvadores.size > 0 && mapa().alitas.size > 0, "mapa" + n);
		}
	}

	@Test
	public void unSueloDeNPixelesDaCuerposEnLasNCeldas() {
		cuadros(5 * 60 + 2);
		float ancho = 0, izquierda = Float.MAX_VALUE;
		for (Pared pared : mapa().paredes) {
			// Ground pieces are picked by a centre height of one cell; their widths are summed and
			// the leftmost edge is the centre minus half the width.
			if (Math.abs(pared.huesos.y - Map.CELDA) < 0.01f) {
				ancho += pared.huesos.width;
				izquierda = Math.min(izquierda, pared.huesos.x - pared.huesos.width / 2);
			}
		}
		assertEquals(46 * Map.CELDA, ancho, 0.01f, "48 celdas de suelo menos el hoyo de 2");
		assertEquals(0, izquierda, 0.01f);
	}
}
