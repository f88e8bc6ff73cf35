package com.ixrora.Juego;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeEach;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ixrora.MVC.Map;
import com.ixrora.objetos.Pajaro;
import com.ixrora.sagabird.SagaBird;

/**
 * Arranca SagaBird sin pantalla (backend headless, GL simulado) y lo maneja cuadro a cuadro con
 * toques como los de un jugador. Cada prueba empieza como una primera partida.
 */
public abstract class PruebaJuego {

	/** Entrada que el test controla: el toque de este cuadro, teclas y el procesador activo. */
	protected static class EntradaFalsa extends MockInput {
		boolean tocado;
		int x, y, tecla = -1;
		InputProcessor procesador;

		@Override public boolean justTouched() { return tocado; }
		@Override public int getX() { return x; }
		@Override public int getY() { return y; }
		@Override public boolean isKeyPressed(int key) { return key == tecla; }
		@Override public void setInputProcessor(InputProcessor p) { procesador = p; }
		@Override public InputProcessor getInputProcessor() { return procesador; }
	}

	protected static EntradaFalsa entrada;
	protected SagaBird principal;

	@BeforeEach
	public void partidaNueva() throws Exception {
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
					.relativize(Files.createTempDirectory("prefs")).toString();
			new HeadlessApplication(new ApplicationAdapter() {}, config);
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			when(gl.glGenTexture()).thenReturn(1);
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
			Gdx.gl = Gdx.gl20 = gl;
			Graphics graficos = mock(Graphics.class);
			when(graficos.getWidth()).thenReturn(800);
			when(graficos.getHeight()).thenReturn(480);
			when(graficos.getDeltaTime()).thenReturn(1 / 60f);
			Gdx.graphics = graficos;
		}
		Gdx.input = entrada = new EntradaFalsa();
		Gdx.app.getPreferences("nivel").clear();
		Gdx.app.getPreferences("nivel").flush();
		Recursos.recursos = null;
		Map.mapaActual = 0;
		principal = new SagaBird();
		principal.create();
	}

	protected void cuadros(int n) {
		for (int i = 0; i < n; i++) principal.render();
	}

	/**
	 * Un toque en la pantalla (y hacia abajo): se apoya en un cuadro y se levanta en el siguiente,
	 * y cada evento llega al procesador antes del cuadro, como hace el backend.
	 */
	protected void tocar(int x, int y) {
		deslizar(x, x, y);
	}

	protected void deslizar(int desde, int hasta, int y) {
		entrada.x = desde;
		entrada.y = y;
		entrada.tocado = true;
		if (entrada.procesador != null) entrada.procesador.touchDown(desde, y, 0, 0);
		principal.render();
		entrada.tocado = false;
		entrada.x = hasta;
		if (entrada.procesador != null) entrada.procesador.touchUp(hasta, y, 0, 0);
		principal.render();
	}

	/** Pasa el logo y abre la seleccion de niveles con el boton de jugar. */
	protected void abrirSeleccion() {
		cuadros(5 * 60 + 2);
		tocar(600, 260);
		cuadros(1);
	}

	protected Actor botonNivel(int i) {
		ScrollPane panel = (ScrollPane) principal.subMenu.escenario.getActors().first();
		return ((Table) panel.getActor()).getChildren().get(i);
	}

	protected void tocarBoton(int i) {
		Actor boton = botonNivel(i);
		ScrollPane panel = (ScrollPane) principal.subMenu.escenario.getActors().first();
		panel.scrollTo(boton.getX(), boton.getY(), boton.getWidth(), boton.getHeight());
		panel.updateVisualScroll();
		cuadros(1);
		Vector2 centro = boton.localToStageCoordinates(new Vector2(43, 42));
		tocar((int) centro.x, 480 - (int) centro.y);
	}

	/** Abre el nivel n desde la seleccion; el 0 pasa por el tutorial. */
	protected void abrirNivel(int n) {
		Recursos.getRecursos().preferencias.putInteger("nivel", n + 1);
		abrirSeleccion();
		tocarBoton(n);
		for (int i = 0; n == 0 && i < 4; i++) tocar(400, 240);
	}

	/** Abre el nivel n y lo arranca con un toque. */
	protected void empezarNivel(int n) {
		abrirNivel(n);
		tocar(400, 240);
	}

	protected Map mapa() {
		return principal.juego.render.map;
	}

	protected Pajaro pajaro() {
		return mapa().pajaro;
	}

	/** Posicion del pajaro en celdas del mapa. */
	protected float celda() {
		return pajaro().cuerpo.getPosition().x / Map.CELDA;
	}

	protected void avanzarHasta(float celda) {
		for (int i = 0; i < 1200 && celda() < celda; i++) cuadros(1);
	}

	/** Pone el pajaro quieto sobre la meta, para que caiga en ella. */
	protected void soltarSobreLaMeta() {
		pajaro().cuerpo.setTransform(mapa().fin.posicion.x, mapa().fin.posicion.y + 0.5f, 0);
		pajaro().cuerpo.setLinearVelocity(0, 0);
		cuadros(60);
	}
}
