/*
 * Builds a scrollable grid of 48 level buttons on a Stage. Buttons below the count stored in the
 * "nivel" preference are unlocked and the rest are locked images. Tapping an unlocked button sets
 * Map.mapaActual, loads that map and switches to the tutorial for level 0 or to the game screen
 * otherwise. Setting the public activar flag makes the next render rebuild the whole grid, so the
 * preference is read again.
 */
package com.ixrora.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.ixrora.MVC.Map;
import com.ixrora.sagabird.SagaBird;

public class subMenuMapas implements Screen {
	SpriteBatch batch;
	OrthographicCamera camara;
	public Stage escenario;
	
	TextureRegion fondo;
	Texture fuenteT;
	ScrollPane panel;
	Table tabla; 
	
	SagaBird principal;
	/**
	 * render reads and clears this flag, so setting it from outside asks for exactly one rebuild.
	 */
	public boolean activar;
	
	
	public subMenuMapas(final SagaBird principal) {
	
		this.principal = principal;
		activar = false;
		
		inicializar();
		
	}
	
	public void inicializar(){
		// A rebuild first releases what the previous build made.
		if (escenario != null) {
			dispose();
		}
		
		batch = new SpriteBatch();
		
		//FONDO
		fondo = new TextureRegion(new Texture(Gdx.files.internal("imagenes/submenu/fondo.png")), 800, 480);
		//CAMARA
		camara = new OrthographicCamera(800, 480);
		camara.position.set(400, 240, 0);
		camara.update();
		
		tabla = new Table();
		escenario = new Stage(new FitViewport(800, 480));
		
		
		
		fuenteT = new Texture(Gdx.files.internal("fuente/sansBold.png"));
		fuenteT.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		
		int cont = 1;
		for (int i = 0; i < 48; i++) {
			
			// A stored "nivel" of 3 unlocks buttons 0, 1 and 2; labels start at 0 and match the
			// map file number used on tap.
			if(i < Recursos.getRecursos().preferencias.getInteger("nivel")){
				final int nivel = i;
				// Each unlocked button gets its own font object, and all of them share the single
				// fuenteT texture.
				BitmapFont font = new BitmapFont(Gdx.files.internal("fuente/FreeSansBold-32.fnt"), new TextureRegion(fuenteT));
				TextButton.TextButtonStyle estilo = new TextButton.TextButtonStyle();
				estilo.font = font;
				estilo.fontColor  =  Color.BLACK;
				estilo.up = new TextureRegionDrawable(Recursos.getRecursos().conseguirImagen("imagenes/submenu/botonLibre.png", 86, 84));
				
				
				
				TextButton boton = new TextButton(i+"", estilo);
				boton.addListener(new ActorGestureListener(){
					@Override
					public void tap(InputEvent event,
							float x,
			                float y,
			                int count,
			                int button){
						Recursos.getRecursos().cambiarImg = true;
						Recursos.getRecursos().musicaMenu.stop();
						Recursos.getRecursos().boton.play();
						Map.mapaActual = nivel;
						// The grid is hidden here and shown again in resume.
						tabla.setVisible(false);
						principal.juego.render.map.inicializarMapa("mapas/mapa"+Map.mapaActual+".png");
						
						// Level 0 opens the tutorial instead of the game; the map is already
						// loaded in both cases.
						if(nivel != 0){
							principal.setScreen(principal.juego);
						}else{
							
							principal.setScreen(principal.tuto);
						}
					}
				    
				});
				tabla.add(boton);
			}else{
				tabla.add(new Button(new TextureRegionDrawable(Recursos.getRecursos().conseguirImagen("imagenes/submenu/botonBloqueado.png", 86, 84			))));
			}
			// cont starts at 1 and reaches 8 on the eighth button of a row, which ends the row and
			// comes back to 1 after the increment, so the grid is 8 columns by 6 rows.
			if(cont > 7){
				tabla.row();
				cont = 0;
			}
			
			cont++;
		}
		
		
		tabla.setPosition(400, 240);
		
		// The pane is 800x240 at y=80, so the grid scrolls inside the band from y 80 to 320 of the
		// 800x480 viewport.
		panel = new ScrollPane(tabla);
		panel.setWidth(800);
		panel.setHeight(240);
		panel.setPosition(0, 80);
		
        escenario.addActor(panel);
		
		// The stage must be the input processor for taps to reach the buttons, and only
		// inicializar sets it, so after another screen clears it the taps return only through a
		// rebuild via activar.
		Gdx.input.setInputProcessor(escenario);
		
	}
	
	@Override
	public void render(float delta) {
		if(activar){
			inicializar();
			activar = false;
		}
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		Gdx.gl.glClearColor(0, 0, 0, 0);
		
		// The background goes through the batch first and the stage draws on top of it.
		batch.setProjectionMatrix(camara.combined);
		
		escenario.act();
		
		batch.begin();

		batch.draw(fondo, 0, 0);
		
		batch.end();
		
		escenario.draw();
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		tabla.setVisible(true);
	}

	@Override
	public void dispose() {
		// Every child is a Button, since TextButton extends Button, and each up drawable is a
		// TextureRegionDrawable, so the casts hold while the texture of each one is released.
		for (Actor boton : tabla.getChildren()) {
			((TextureRegionDrawable) ((Button) boton).getStyle().up).getRegion().getTexture().dispose();
		}
		batch.dispose();
		escenario.dispose();
		fondo.getTexture().dispose();
		fuenteT.dispose();
		
	}

}
