/*
 * Singleton that loads and holds the game's textures, animations, sounds and music, and keeps the
 * saved level in the "nivel" preferences. getRecursos builds it on the first call; the constructor
 * stores level 1 if none is saved, then loads the game art and the audio. cargarRecursosJuego
 * rebuilds the sprite sheets and images on every call, while cargarRecursos loads audio only once.
 * cambiarImagenes picks the map tiles, wall and background by level tier whenever cambiarImg is
 * set. Helper methods cut textures into regions and flatten sprite grids into arrays in row-major
 * order.
 */
package com.ixrora.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrora.MVC.Map;

public class Recursos {
	/**
	 * The single instance that getRecursos returns.
	 */
	static Recursos recursos;
	// imagenes pajaro
	private Texture pajaro, pajaroVolando;
	public Animation<TextureRegion> pajaroCaminandoDer, pajaroCaminandoIzq;
	public Animation<TextureRegion> pajaroCagandoDer, pajaroCagandoIzq;
	public Animation<TextureRegion> enemigoAnimacionDer, enemigoAnimacionIzq;
	public TextureRegion huevo, pared1, finalizador, salvador, fondo, puntaje,
			sombra;
	public TextureRegion botonDMenuPausa, botonAMenuPausa, chusos;
	public TextureRegion enemigoQuieto, alitas;
	public TextureRegion[] imagenesMapa, escenas;
	// sonidos
	public Sound vuelo, estripar, monedaSonido, boton, botonPlay;
	public Music musicaFondo, musicaMenu;

	boolean cond = true;
	boolean cond2 = true;
	public boolean cambiarImg = true;
	/**
	 * Field initialisers run before the constructor body, so the store is ready for the check
	 * below.
	 */
	public Preferences preferencias = Gdx.app.getPreferences("nivel");

	public Recursos() {

		// On the first run the level key is missing, so it is set to 1 and flushed so that later
		// reads find it.
		if (!preferencias.contains("nivel")) {
			preferencias.putInteger("nivel", 1);
			preferencias.flush();
		}

		iniciar();
	}

	public void iniciar() { 
		cargarRecursosJuego();
		cargarRecursos();
	}

	public void cargarRecursosMenu() {
	}

	/**
	 * Each call creates new textures and replaces the fields, disposing the ones it replaces. fondo
	 * is not disposed, as menuGana keeps drawing the one it took. It runs at construction and again
	 * on every Juego show and resume.
	 */
	public void cargarRecursosJuego() {
		// enemigoAnimacionDer is null before the first load and after liberarRecursos, so in those
		// cases nothing is disposed.
		if (enemigoAnimacionDer != null) {
			pajaro.dispose();
			pajaroVolando.dispose();
			// All enemy frames come from one sheet, so disposing the texture of frame 0 frees the
			// whole sheet.
			for (TextureRegion region : new TextureRegion[] { enemigoAnimacionDer.getKeyFrames()[0], huevo, pared1,
					finalizador, salvador, puntaje, alitas, enemigoQuieto, chusos, botonDMenuPausa, botonAMenuPausa, sombra }) {
				region.getTexture().dispose();
			}
		}

		pajaro = new Texture(
				Gdx.files.internal("imagenes/pajaro/pajaroCaminando.png"));

		pajaroVolando= new Texture(
				Gdx.files.internal("imagenes/pajaro/pajaroVolando.png"));

		// tomamos la textura, el width
		// ancho de cada imagen, height alto
		TextureRegion[][] temp = conseguirSprite(pajaro, 256, 512);
		TextureRegion[] derecha = new TextureRegion[8];
		TextureRegion[] izquierda = new TextureRegion[8];

		int index = 0;
		for (int i = 0; i < 4; i++) {
			for (int columna = 0; columna < 4; columna++) {

				if (index < 8)
					derecha[index] = temp[i][columna];
				else
					izquierda[index - 8] = temp[i][columna];

				index++;
			}
		}

		
		
				// The flying sheet uses the same layout: the first eight cells face right and the
				// last eight face left.
				TextureRegion[][] temp2 = conseguirSprite(pajaroVolando, 256, 512);
				TextureRegion[] derechaCagando= new TextureRegion[8];
				TextureRegion[] izquierdaCagando= new TextureRegion[8];
				int index2=0;
				for (int i = 0; i < 4; i++) {
					for (int columna = 0; columna < 4; columna++) {
						if(index2<8){
							derechaCagando[index2]=temp2[i][columna];
						}
						else{
							izquierdaCagando[index2-8]=temp2[i][columna];
						}
						index2++;
					}
				}
		// At 1/16 s per frame the eight walking frames make a 0.5 s cycle; the flying frames run
		// at 1/12 s each, about 0.67 s per cycle.
		pajaroCaminandoDer = new Animation(1 / 16f, derecha);
		pajaroCaminandoIzq = new Animation(1 / 16f, izquierda);
		pajaroCagandoDer= new Animation(1/ 12f, derechaCagando);
		pajaroCagandoIzq= new Animation(1/12f, izquierdaCagando);
		
		huevo = conseguirImagen("imagenes/otros/huevo.png");
		pared1 = conseguirImagen("imagenes/mapas/pared2.png");
		finalizador = conseguirImagen("imagenes/otros/final.png");
		salvador = conseguirImagen("imagenes/otros/salvador.png");
		fondo = new TextureRegion(new Texture(
				Gdx.files.internal("imagenes/otros/fondo.png")));
		puntaje = conseguirImagen("imagenes/otros/puntaje.png", 206, 85);

		TextureRegion[] animacionEnemigo=conseguirParaAnimacion(new Texture("imagenes/enemigos/animacion.png"),256,256);
		// The first half of the flattened 256x256 cells faces right and the second half faces
		// left; with 8 cells, 0-3 go right and 4-7 go left. With an odd count the last cell is
		// left out, because the length is halved with integer division.
		TextureRegion[] animacionDer= new TextureRegion[animacionEnemigo.length/2];
		TextureRegion[] animacionIzq= new TextureRegion[animacionEnemigo.length/2];
		for(int i=0; i<animacionDer.length; i++){
			int izq= i+animacionIzq.length;
			
			animacionDer[i]=animacionEnemigo[i];
			animacionIzq[i]=animacionEnemigo[izq];
		}
		
		enemigoAnimacionDer= new Animation(1/16F, animacionDer);
		enemigoAnimacionIzq= new Animation(1/16F, animacionIzq);
		
		alitas = conseguirImagen("imagenes/otros/alitas.png");
		enemigoQuieto = conseguirImagen("imagenes/enemigos/enemigo.png");
		chusos = conseguirImagen("imagenes/otros/chusos.png");

		botonDMenuPausa = conseguirImagen("imagenes/menuPausa/boton_adelante.png");
		botonAMenuPausa = conseguirImagen("imagenes/menuPausa/boton_retroceder.png");
		sombra = conseguirImagen("imagenes/menuPausa/sombra.png");

	}

	public void cargarRecursosSubmenu() {

	}

	/**
	 * Loads the sounds and music once; later calls keep them, as Juego plays the musicaFondo it took.
	 */
	public void cargarRecursos() {
		if (vuelo != null) {
			return;
		}

		vuelo = Gdx.audio.newSound(Gdx.files.internal("sonidos/vuelo.ogg"));
		estripar = Gdx.audio.newSound(Gdx.files.internal("sonidos/estripar.mp3"));
		monedaSonido = Gdx.audio.newSound(Gdx.files.internal("sonidos/pop.ogg"));
		boton = Gdx.audio.newSound(Gdx.files.internal("sonidos/boton.ogg"));
		botonPlay = Gdx.audio.newSound(Gdx.files.internal("sonidos/boton.ogg"));
		musicaFondo = Gdx.audio.newMusic(Gdx.files.internal("sonidos/menu/fondo.mp3"));
		musicaFondo.setLooping(true);
		musicaMenu = Gdx.audio.newMusic(Gdx.files.internal("sonidos/menu/musicaMenu.mp3"));
		musicaMenu.setLooping(true);
		musicaMenu.setVolume(.5f);
	}

	/**
	 * Chooses the tileset, wall and background by tier of Map.mapaActual: below 10, 10-19, 20-29,
	 * 30-40. It runs only while cambiarImg is true and then clears it. Values above 40 change
	 * nothing. The last two tiers share mapa3 and pared3 but use different backgrounds. The tiles and
	 * wall it replaces are disposed; fondo is not, as menuGana keeps drawing the one it took.
	 */
	public void cambiarImagenes(){
		// One texture backs all the tiles, so disposing tile 0's texture frees them all.
		if(Map.mapaActual <= 40 && cambiarImg == true && imagenesMapa != null){
			imagenesMapa[0].getTexture().dispose();
			pared1.getTexture().dispose();
		}
		if(Map.mapaActual < 10 && cambiarImg == true){
			 imagenesMapa = conseguirImagenMapa("imagenes/mapas/mapa1.png");
			 pared1 = conseguirImagen("imagenes/mapas/pared1.png");
			 fondo = new TextureRegion(new Texture(Gdx.files.internal("imagenes/otros/fondo1.png")));
			 cambiarImg = false;
		}else if(Map.mapaActual >=10 && Map.mapaActual < 20 && cambiarImg == true){
			 imagenesMapa = conseguirImagenMapa("imagenes/mapas/mapa2.png");
			 pared1 = conseguirImagen("imagenes/mapas/pared2.png");
			 fondo = new TextureRegion(new Texture(Gdx.files.internal("imagenes/otros/fondo2.png")));
			 cambiarImg = false;
		}else if(Map.mapaActual >= 20 && Map.mapaActual < 30 && cambiarImg == true){
			 imagenesMapa = conseguirImagenMapa("imagenes/mapas/mapa3.png");
			 pared1 = conseguirImagen("imagenes/mapas/pared3.png");
			 fondo = new TextureRegion(new Texture(Gdx.files.internal("imagenes/otros/fondo3.png")));
			 cambiarImg = false;
		}else if(Map.mapaActual >= 30 && Map.mapaActual <= 40 && cambiarImg == true){
			 imagenesMapa = conseguirImagenMapa("imagenes/mapas/mapa3.png");
			 pared1 = conseguirImagen("imagenes/mapas/pared3.png");
			 fondo = new TextureRegion(new Texture(Gdx.files.internal("imagenes/otros/fondo4.png")));
			 cambiarImg = false;
		}
	}
	
	
	/**
	 * A region covering the whole texture.
	 */
	public TextureRegion conseguirImagen(String nombre) {
		return new TextureRegion(new Texture(Gdx.files.internal(nombre)));
	}

	/**
	 * A region taken from the texture's top-left corner, ancho wide and alto high.
	 */
	public TextureRegion conseguirImagen(String nombre, int ancho, int alto) {
		return new TextureRegion(new Texture(Gdx.files.internal(nombre)), ancho,
				alto);
	}

	public TextureRegion[][] conseguirSprite(Texture imagen, int ancho,
			int alto) {
		// libGDX splits the texture row by row from the top-left; cells that do not fit whole at
		// the right or bottom edge are left out.
		return TextureRegion.split(imagen, ancho, alto);
	}
/**se usa conseguir sprite y luego lo conviete en un vector de texturas*/	
	public TextureRegion[] conseguirParaAnimacion(Texture imagen, int ancho, int alto){
		TextureRegion[][] temp= conseguirSprite(imagen,ancho,alto);
		// Sized as rows times columns; the first row's length stands for every row, and split
		// makes all rows the same length.
		TextureRegion[] resultado= new TextureRegion[temp.length*temp[0].length];
		
		int index=0;
		for (int i=0; i<temp.length; i++){
			for(int columna=0; columna<temp[0].length; columna++){
				resultado[index]=temp[i][columna];
				index++;
			}
		}
		return resultado;
	}
	public TextureRegion[] conseguirImagenMapa(String nombre) {
		// Map tiles are 64x64. The flattened index is row * columns + column: a 256x128 image
		// gives 4 columns and 2 rows, and the tile at row 1, column 2 lands at index 6.
		TextureRegion[][] temp = TextureRegion.split(new Texture(
				Gdx.files.internal(nombre)), 64, 64);

		TextureRegion[] resultado = new TextureRegion[temp.length * temp[0].length];
		int index = 0;
		for (int i = 0; i < temp.length; i++) {
			for (int columna = 0; columna < temp[0].length; columna++) {
				resultado[index] = temp[i][columna];
				index++;
			}
		}
		return resultado;
	}

	public static Recursos getRecursos() {
		// Created on the first call; loading Gdx preferences and files needs the libGDX
		// application to be running.
		if (recursos == null) {
			recursos = new Recursos();
			return recursos;
		} else {
			return recursos;
		}

	}

	/**
	 * Frees the bird sheets and drops the animation references. Because enemigoAnimacionDer
	 * becomes null, the next cargarRecursosJuego takes its first-load path.
	 */
	public void liberarRecursos() {
		pajaro.dispose();
		pajaroVolando.dispose();
		
		pajaroCaminandoDer = null;
		pajaroCaminandoIzq = null;
		pajaroCagandoDer=null;
		pajaroCagandoIzq=null;
		
		enemigoAnimacionDer=null;
		enemigoAnimacionIzq=null;
	}

}
