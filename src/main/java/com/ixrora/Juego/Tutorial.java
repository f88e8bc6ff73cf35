/*
 * Shows three tutorial pages and then the first scene, moving on one page per tap; a tap on the
 * last page switches to principal.juego and resets the counter for the next visit. The constructor
 * loads seven 800x480 regions, tuto0-2 and then escena0-3. The fixed 800x480 camera makes each
 * drawn region fill the view.
 */
package com.ixrora.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrora.sagabird.SagaBird;

public class Tutorial implements Screen{
	
	SagaBird principal;
	TextureRegion [] imagen;
	SpriteBatch batch;
    OrthographicCamera camara;
    int cont;

	public Tutorial(SagaBird principal) {
		this.principal = principal;
		imagen = new TextureRegion[7];
		// cont is the page shown, from 0 to 3.
		cont = 0;
		// las 3 primeras son del tutorial, el resto escenas
		for(int i = 0; i < 7;  i++){
			if(i < 3){
				imagen[i] = Recursos.getRecursos().conseguirImagen("imagenes/tutorial/tuto" + i + ".png",800 ,480);
			}else{
				imagen[i] = Recursos.getRecursos().conseguirImagen("imagenes/escenas/escena"+ (i - 3)+".png",800 ,480);
			}
		}
		
		batch = new SpriteBatch();
	    camara = new OrthographicCamera(800,480);
		camara.position.set(800/2,480/2, 0);
		camara.update();
		// Clears any earlier input processor so nothing else takes the taps that this screen
		// polls.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void show() {
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    Gdx.gl.glClearColor( 0, 0, 0, 1 );
	    Gdx.input.setCatchBackKey(true);
		// Back is caught on each frame, but while it is held the catch is released so the system
		// handles it; the next frame catches it again.
		if(Gdx.input.isKeyPressed(Keys.BACK)){
    		Gdx.input.setCatchBackKey(false);
    	}
		// Touch is handled before drawing, so the page a tap reaches is drawn in the same frame.
		if(Gdx.input.justTouched()){
			if(cont < 3){
				cont++;
			}else{
				principal.setScreen(principal.juego);
				cont = 0;
			}
			
		}
		
		batch.setProjectionMatrix(camara.combined);
		batch.begin();
		switch (cont) {
		case 0:
			batch.draw(imagen[0] , 0, 0);
			break;
		case 1:
			batch.draw(imagen[1] , 0, 0);
			break;
		case 2:
			batch.draw(imagen[2] , 0, 0);
			break;
		// Page 3 draws the first scene. Slots 4-6 are never drawn by this switch.
		case 3:
			batch.draw(imagen[3] , 0, 0);
			break;

		default:
			break;
		}
		
		batch.end();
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
}
