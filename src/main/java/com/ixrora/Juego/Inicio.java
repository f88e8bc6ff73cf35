/*
 * Shows a full-screen logo for five seconds, then hands control to the main game object. render
 * adds each frame's time to estado_tiempo; once the total passes 5 seconds it calls inicializar,
 * which asks principal to set itself up, resets the timer and switches to principal.menu. The
 * camera is fixed at 800x480 world units and centred on that area, so the logo region drawn at the
 * origin fills the view.
 */
package com.ixrora.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrora.sagabird.SagaBird;

public class Inicio implements Screen {
	
	TextureRegion logo;
	SpriteBatch batch;
    OrthographicCamera camara;
    SagaBird principal;
    float estado_tiempo;
    boolean iniciar;
	
	public Inicio (SagaBird principal){
		this.principal = principal;
		// The region is the top-left 800x480 of the logo texture.
		logo = Recursos.getRecursos().conseguirImagen("imagenes/otros/logo.png", 800, 480);
		batch = new SpriteBatch();
	    camara = new OrthographicCamera(800,480);
		camara.position.set(800/2,480/2, 0);
		camara.update();
		estado_tiempo = 0;
		iniciar = true;
	}
	
	@Override
	public void show() {
		
		
	}

	@Override
	public void render(float delta) {
		estado_tiempo += delta;
		// Set on every frame so Back keeps being caught while the logo shows.
		Gdx.input.setCatchBackKey(true);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    Gdx.gl.glClearColor( 0, 0, 0, 1 );
		batch.setProjectionMatrix(camara.combined);
		batch.begin();
		// el logo se muestra durante los primeros 5 segundos
		if(estado_tiempo <= 5){
			batch.draw(logo,  0,0);
		}
		batch.end();
		if(estado_tiempo > 5){
			inicializar(iniciar);
			iniciar = false;
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		batch.dispose();
		
	}
	
	public void inicializar(boolean inicio){
		principal.inicializar();
		estado_tiempo = 0;
		principal.setScreen(principal.menu);
	}

}
