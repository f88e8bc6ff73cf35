/*
 * Title screen. Each frame it moves two eye sprites left, draws the background, the play button
 * and the eyes, and watches for a tap on the button. A tap inside recPlay plays the button sound,
 * enables principal.subMenu, gives its stage the input and switches to it. Menu music starts when
 * the screen is built and again on show and resume, and it pauses on pause.
 */
package com.ixrora.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.ixrora.sagabird.SagaBird;

public class Menu implements Screen {

	SagaBird principal;
	SpriteBatch batch;
	TextureRegion play,fondo,ojo;
	Vector3 punto;
	Vector2 puntor;
	Rectangle recPlay;
	OrthographicCamera camara;
	float posicionOjos;
	
		
	public Menu(SagaBird principal) {
		this.principal = principal;
		
		punto = new Vector3 ();
		puntor = new Vector2 ();
		batch = new SpriteBatch();		
		play = new TextureRegion (new Texture (Gdx.files.internal("imagenes/menu/boton.png")), 225, 198);
		fondo = new TextureRegion (new Texture (Gdx.files.internal("imagenes/menu/fondo.png")));
		ojo = new TextureRegion (new Texture ("imagenes/menu/ojo.png"));
		// The button's hit box sits in world units at (500,120) and is sized to the 225x198
		// region, so the drawn button and the tested area match.
		recPlay = new Rectangle (500, 120, play.getRegionWidth(), play.getRegionHeight());
		
		camara = new OrthographicCamera(800, 480); 
		// Centres the 800x480 view on the top strip of the background. For a 600-pixel-tall image
		// the centre y is 120+240=360, which shows rows 120 to 600.
		camara.position.set(800/2 , (fondo.getRegionHeight() - 480) + 480/2, 0);
		camara.update();
		Recursos.getRecursos().musicaMenu.play();		
	}
	
	public void actualizar(){
		// Counts frames, not time: the eyes shift 1 unit per frame until they are 50 units left of
		// where they started.
		if(posicionOjos<50){
			posicionOjos++;
		}
		
		if (Gdx.input.justTouched()){
			
			punto.set(Gdx.input.getX(),Gdx.input.getY(),0);
			// Turns the touch's screen pixels, where y points down, into world coordinates, where
			// y points up, so they can be tested against recPlay.
			camara.unproject(punto);
			puntor.set(punto.x, punto.y);
			if(recPlay.contains(puntor)){
				Recursos.getRecursos().botonPlay.play(1);
				principal.subMenu.activar = true;
				Gdx.input.setInputProcessor(principal.subMenu.escenario);					
				principal.subMenu.tabla.setVisible(true);
				principal.setScreen(principal.subMenu);
					
			}			
		}		
	}
	
	public void pintar(){
		batch.setProjectionMatrix(camara.combined);
		batch.begin();
		batch.draw(fondo, 0, 0);
		batch.draw(play, recPlay.x, recPlay.y, recPlay.width, recPlay.height);
		batch.draw(ojo, 427 - posicionOjos, 322);
		batch.draw(ojo, 280 - posicionOjos, 322);
		batch.end();
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    Gdx.gl.glClearColor( 0, 0, 0, 0 );
		actualizar();
		pintar();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		Recursos.getRecursos().musicaMenu.play();
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		Recursos.getRecursos().musicaMenu.pause();
	}

	@Override
	public void resume() {
		Recursos.getRecursos().musicaMenu.play();
	}

	@Override
	public void dispose() {
		batch.dispose();
		play.getTexture().dispose();
		fondo.getTexture().dispose();
		ojo.getTexture().dispose();
	}

}
