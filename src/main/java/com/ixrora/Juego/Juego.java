/*
 * Screen that runs a level. Each frame it checks Back or Escape for pausing and, while actualizar
 * is set, updates and draws the current MapRenderer. show and resume set actualizar, load assets
 * through Recursos and start the looping background music; hide and pause clear it and pause the
 * music. reiniciar releases the old MapRenderer and puts a fresh one in its place.
 */
package com.ixrora.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.ixrora.MVC.Map;
import com.ixrora.MVC.MapRenderer;
import com.ixrora.sagabird.SagaBird;

public class Juego implements Screen{
	
	boolean debug = false;
	private boolean actualizar = false;
	final SagaBird principal;
	public Music fondo;
	boolean presionaAtras;
	public MapRenderer render;
	/**
	 * World size in units; 8 by 4.8 keeps the 800:480 ratio that the other screens' cameras use.
	 */
	public static final float ANCHOMUNDO = 8f;
	public static final float ALTOMUNDO = 4.8f;
	public Juego(final SagaBird principal){		
		this.principal = principal;	
		fondo = Recursos.getRecursos().musicaFondo;		
		fondo.setLooping(true);
		fondo.setVolume(0.2f);
		presionaAtras = false;
		render = new MapRenderer(principal,debug);
	}
	
	public void reiniciar(){
		render.eliminar();
		render = new MapRenderer(principal,debug);
	}

	
	public void render (float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    // Back (Escape on desktop) pauses the level being played, once per press.
	    boolean atras = Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.ESCAPE);
	    if(atras && !presionaAtras && render.map.estado == Map.ESTADO.JUGANDO){
	    	render.map.estado = Map.ESTADO.PARA;
	    	Gdx.input.setInputProcessor(null);
	    }
	    // Stored after the check, so the next frame compares against this frame's key state.
	    presionaAtras = atras;
	    if(actualizar){
	    	render.actualizar(delta);
	    	render.pintar(delta);
	    }
	    
	    
	    
	}


	public void resize (int width, int height) {
		
	}

	
	public void show () {
		actualizar = true;
		Recursos.getRecursos().cargarRecursosJuego();
		Recursos.getRecursos().cargarRecursos();
		fondo.play();
		System.out.println("Muestra");
	}

	
	public void hide () {
		actualizar = false;
		fondo.pause();
	}

	
	public void pause () {
		actualizar = false;
		fondo.pause();
	}

	
	public void resume () {
		actualizar = true;
		// cargarRecursosJuego reloads the default wall, so cambiarImg is raised afterwards to make
		// cambiarImagenes put back the tier's tiles, wall and background.
		Recursos.getRecursos().cargarRecursosJuego();
		Recursos.getRecursos().cambiarImg = true;
		
		Recursos.getRecursos().cambiarImagenes();
		Recursos.getRecursos().cargarRecursos();
		fondo.play();
	}

	
	public void dispose () {
		render.eliminar();
	}
}
