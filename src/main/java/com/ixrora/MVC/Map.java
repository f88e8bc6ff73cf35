/*
 * Builds and runs one game level from a PNG image. inicializarMapa reads each pixel's color and
 * creates the matching object at that cell, merging horizontal runs of wall pixels into wider
 * Pared bodies, all inside a fresh Box2D World. A contact listener on that world reacts when the
 * bird touches another body, changing the bird, the touched object, the coin score or the level
 * state. actualizar runs every frame and dispatches on estado: INICIA waits for a touch, JUGANDO
 * steps the world and removes finished objects, PARA handles the pause buttons and GANA opens the
 * win screen.
 */
package com.ixrora.MVC;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.ixrora.Juego.Recursos;
import com.ixrora.objetos.Alitas;
import com.ixrora.objetos.Chusos;
import com.ixrora.objetos.Enemigo;
import com.ixrora.objetos.Fabrica;
import com.ixrora.objetos.FabricaCuerpos;
import com.ixrora.objetos.Final;
import com.ixrora.objetos.Moneda;
import com.ixrora.objetos.Pajaro;
import com.ixrora.objetos.Pared;
import com.ixrora.objetos.ParedPintar;
import com.ixrora.objetos.Salvador;
import com.ixrora.sagabird.SagaBird;

public class Map {
	public static final float CELDA = 0.32f;
	/**
	 * Map size in cells, taken from the image's width and height in pixels when a level loads.
	 */
	private float ANCHOBASE;
	private float ALTOBASE;
	public static final int ESPACIO = 0x00000000;
	public static final int PARED = 0x00FFFFFF;

	/**
	 * 24-bit RGB colors that inicializarMapa compares each pixel against; each wall color also
	 * selects the ParedPintar drawing type passed as the last constructor argument.
	 */
	public final static int PAREDEXTRA = 0xFFFFFF;
	public static final int ESQUINAIZQ = 0x555555;
	public static final int ESQUINADER = 0x6A6A6A;
	public static final int ESQUINAIZQABAJO = 0xD7D7D7;
	public static final int ESQUINADERABAJO = 0xB1B1B1;
	public static final int ARRIBA = 0xC3C3C3;
	public static final int ABAJO = 0xDCDCDC;
	public static final int DERECHA = 0xF6F6F6;
	public static final int IZQUIERDA = 0xE0E0E0;

	public static final int CHUSOS = 0x00FFFF;
	public static final int SALVADOR = 0xFFF000;
	public static final int MONEDA = 0xF000F0;
	public static final int ENEMIGO = 0x8EFF43;
	public static final int ALITAS = 0x5135CB;

	public static final int FINAL = 0x00FF00;
	public static final int INICIAR = 0xFF0000;
	
	/**
	 * Number of coins placed in the image, counted while loading; menuGana receives it with
	 * contMonedas and score.
	 */
	public int maxMonedas;

	Pixmap mapa;
	public World mundo;
	public Pajaro pajaro;
	public Final fin;

	public Array<Pared> paredes;
	public Array<Chusos> chusos;
	public Array<Salvador> salvadores;
	/**
	 * Stores the raw image row fila, not the flipped alto - fila used for the created objects.
	 */
	Array<Vector2> espacios;
	public Array<Moneda> monedas;
	public Array<Enemigo> enemigos;
	public Array<Alitas> alitas;

	public Fabrica fabricarCuerpo;

	public ESTADO estado;

	public Array<ParedPintar> paredesPintar;

	public int contMonedas;
	/**
	 * Makes inicia call Recursos.cambiarImagenes only once each time the map enters INICIA.
	 */
	boolean cambiarImagenes = true;

	/**
	 * Pause-screen hit areas: continuar at (400, 220) and 128 wide, atras directly left of it at x
	 * 272, restart at (400, 146) and 64 wide.
	 */
	public Rectangle continuar, atras, restart;
	public final static int anchoBoton = 128;

	SagaBird principal;

	public int score;
	
	/**
	 * Static, so it is shared by every Map; it selects the image file and is used to compute the
	 * saved level number.
	 */
	public static int mapaActual;

	public enum ESTADO {
		INICIA, JUGANDO, PARA, GANA
	};

	/**
	 * Constructor de la clase
	 * 
	 * @param principal
	 */
	public Map(SagaBird principal) {
		this.principal = principal;
		// For example, mapaActual 3 loads "mapas/mapa3.png".
		inicializarMapa("mapas/mapa"+ mapaActual +".png");
	}

	/**
	 * Metodo que inicializa todas las coleciones del mapa
	 */
	public void inicializarMapa(String nombre) {

		estado = ESTADO.INICIA;
		fabricarCuerpo = new FabricaCuerpos();

		continuar = new Rectangle(400, 220, anchoBoton, anchoBoton);
		atras = new Rectangle(continuar.x - anchoBoton, 220, anchoBoton, anchoBoton);
		restart = new Rectangle(400, 220 - 74, anchoBoton/2, anchoBoton/2);
		// A restart calls this method again, so the previous world is released before it is
		// replaced.
		if (mundo != null) {
			mundo.dispose();
		}
		mundo = new World(new Vector2(0, -13), true);
		mundo.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {

				Fixture a, b;
				a = contact.getFixtureA();
				b = contact.getFixtureB();

				// Only contacts involving the bird matter; contacto always receives the bird's
				// fixture first, and contacts between two other bodies are ignored.
				if (a.getBody().getUserData() instanceof Pajaro) {
					contacto(a, b);
				} else {
					if (b.getBody().getUserData() instanceof Pajaro) {
						contacto(b, a);
					}
				}
			}

			/**
			 * Metodo que define el tipo de contacto que ocurrira respecto al objeto con el que
			 * interactue
			 * 
			 * @param wilson
			 * @param otro
			 */
			public void contacto(Fixture wilson, Fixture otro) {
				Object otroOb = otro.getBody().getUserData();

				if (otroOb instanceof Pared) {
					pajaro.hayContactoPared = true;
				} else if (otroOb instanceof Final) {
					// Saves the highest level reached; finishing map 0 stores 2.
					// Preferences.getInteger returns 0 for a missing key, so the first win always
					// writes.
					int nivel = mapaActual + 2;
					if (nivel > Recursos.getRecursos().preferencias.getInteger("nivel")) {
						Recursos.getRecursos().preferencias.putInteger("nivel", nivel);			
						Recursos.getRecursos().preferencias.flush();
					}			
					
					Recursos.getRecursos().cambiarImg = true;
					principal.menuGana.actualizarPuntaje(contMonedas, score, maxMonedas);

					// The next actualizar call sees GANA and switches to the win screen.
					estado = ESTADO.GANA;
				} else if (otroOb instanceof Alitas) {
					Alitas alita = (Alitas) otroOb;

					// The TOCADA check grants free flight only on the first touch of each wing
					// pickup.
					if (alita.estado != Alitas.ESTADO.TOCADA) {
						pajaro.libreVuelo = true;
						alita.estado = Alitas.ESTADO.TOCADA;
					}

				} else if (otroOb instanceof Enemigo) {
					// A falling bird kills the enemy and counts as touching a wall; any other
					// touch puts the bird into MORIBUNDO.
					if (pajaro.cae) {
						Enemigo enemigo = (Enemigo) otroOb;
						pajaro.hayContactoPared = true;

						if (enemigo.estado != Enemigo.ESTADO.MUERTO) {
							Recursos.getRecursos().estripar.play(0.5f);
							enemigo.estado = Enemigo.ESTADO.MUERTO;
						}
					}else {
						pajaro.direccion = null;
						pajaro.estado = Pajaro.ESTADO.MORIBUNDO;
					}
				} else if (otroOb instanceof Chusos) {
					pajaro.estado = Pajaro.ESTADO.MORIBUNDO;

				} else if (otroOb instanceof Salvador) {
					// The checkpoint becomes the bird's respawn position.
					pajaro.posicionInicial = ((Salvador) otroOb).posicion;
				} else if (otroOb instanceof Moneda) {

					Moneda moneda = (Moneda) otroOb;

					// TOCADA: moneda ya recogida
					if (moneda.estado != Moneda.TOCADA) {
						Recursos.getRecursos().monedaSonido.play(1.0f);
						moneda.estado = Moneda.TOCADA;
						contMonedas++;
						// Each coin is worth 13 points, so 3 coins give a score of 39; the TOCADA
						// check keeps a coin from counting twice.
						score = contMonedas * 13;
					}
				}

			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}

		});

		// Counters and arrays are reset here, so a restart starts with no coins and no objects
		// from the previous load.
		contMonedas = 0;
		score = 0;
		maxMonedas = 0;
		paredes = new Array<Pared>();
		paredesPintar = new Array<ParedPintar>();
		chusos = new Array<Chusos>();
		salvadores = new Array<Salvador>();
		espacios = new Array<Vector2>();
		monedas = new Array<>();
		enemigos = new Array<>();
		alitas = new Array<>();

		// Lee el Mapa
		Pixmap mapa = new Pixmap(Gdx.files.internal(nombre));

		int ancho = mapa.getWidth();
		int alto = mapa.getHeight();

		setANCHOBASE(ancho);
		setALTOBASE(alto);

		int contPared = 1;

		// Image rows run top to bottom, so the loop walks from the bottom row up and y = alto -
		// fila; with alto 20, row 19 becomes y 1 and row 0 becomes y 20.
		for (int fila = alto - 1; fila >= 0; fila--) {
			for (int columna = 0; columna < ancho; columna++) {
				// The pixel is read as RGBA8888; shifting out the low alpha byte and masking
				// leaves the RGB value compared with the constants.
				int pix = mapa.getPixel(columna, fila) >>> 8 & 0xFFFFFF;

				if (pix == INICIAR) {
					pajaro = new Pajaro(this, columna, alto - fila);
				} else if (pix == FINAL) {
					fin = new Final(this, columna, alto - fila, 1);
				} else if (pix == PAREDEXTRA || pix == ESQUINAIZQ || pix == ESQUINADER || pix == ESQUINAIZQABAJO
						|| pix == ESQUINADERABAJO || pix == ARRIBA || pix == ABAJO || pix == DERECHA
						|| pix == IZQUIERDA) {

					// el ultimo argumento es el tipo de pared a pintar
					if (pix == PAREDEXTRA) {
						paredesPintar.add(new ParedPintar(this, columna, alto - fila, 1, 0));
					} else if (pix == ESQUINAIZQ) {
						paredesPintar.add(new ParedPintar(this, columna, alto - fila, 1, 1));
					} else if (pix == ESQUINADER) {
						paredesPintar.add(new ParedPintar(this, columna, alto - fila, 1, 2));
					} else if (pix == ESQUINAIZQABAJO) {
						paredesPintar.add(new ParedPintar(this, columna, alto - fila, 1, 3));
					} else if (pix == ESQUINADERABAJO) {
						paredesPintar.add(new ParedPintar(this, columna, alto - fila, 1, 4));
					} else if (pix == ARRIBA) {
						paredesPintar.add(new ParedPintar(this, columna, alto - fila, 1, 8));
					} else if (pix == ABAJO) {
						paredesPintar.add(new ParedPintar(this, columna, alto - fila, 1, 7));
					} else if (pix == DERECHA) {
						paredesPintar.add(new ParedPintar(this, columna, alto - fila, 1, 6));
					} else if (pix == IZQUIERDA) {
						paredesPintar.add(new ParedPintar(this, columna, alto - fila, 1, 5));
					}

					// Looks one pixel to the right to extend a run of wall pixels; contPared
					// counts the run's length so far.
					int pixx = mapa.getPixel(columna + 1, fila) >>> 8 & 0xFFFFFF;
					if (pixx == PAREDEXTRA || pixx == ESQUINAIZQ || pixx == ESQUINADER || pixx == ESQUINAIZQABAJO
							|| pixx == ESQUINADERABAJO || pixx == ARRIBA || pixx == ABAJO || pixx == DERECHA
							|| pixx == IZQUIERDA) {
						contPared += 1;
					} else {
						if (contPared > 1) {
							// For wall pixels at columns 4, 5 and 6, contPared reaches 3 at column
							// 6, giving one Pared at x = 6 + 1 - 3 = 4 with width 3.
							Pared pared = new Pared(this, columna + 1 - contPared, alto - fila, contPared);
							paredes.add(pared);
							contPared = 1;
						} else {
							Pared pared = new Pared(this, columna, alto - fila, 1);
							paredes.add(pared);
						}
					}
				} else if (pix == ESPACIO) {
					espacios.add(new Vector2(columna, fila));
				} else if (pix == CHUSOS) {
					Chusos chuso = new Chusos(this, columna, alto - fila, ancho);
					chusos.add(chuso);
				} else if (pix == SALVADOR) {

					Salvador salvador = new Salvador(this, columna, alto - fila, ancho);
					salvadores.add(salvador);

				} else if (pix == MONEDA) {
					monedas.add(new Moneda(this, columna, alto - fila, ancho));
					// Only coins raise maxMonedas, so it equals the number of coin pixels.
					maxMonedas++;
				} else if (pix == ENEMIGO) {
					// MathUtils.random(1) returns 0 or 1, picking one of two enemy variants.
					int id = MathUtils.random(1);
					enemigos.add(new Enemigo(this, columna, alto - fila, ancho, id));
				} else if (pix == ALITAS) {
					alitas.add(new Alitas(this, columna, alto - fila, ancho));
				}
			}
		}
		// The image is only needed while loading and is freed once all objects exist.
		mapa.dispose();
	}

	/**
	 * Metodo que actualiza el mapa segun su estado
	 * 
	 * @param delta
	 * @param punto
	 */
	public void actualizar(float delta, Vector3 punto) {
		// punto is used only in PARA, where it is tested against the buttons.
		switch (estado) {
		case INICIA:
			inicia(delta);
			break;
		case JUGANDO:
			jugando(delta);
			break;
		case PARA:
			para(delta, punto);
			break;
		case GANA:
			gana(delta);
			break;
		}

	}

	/**
	 * Metodo que define el estado iniciar del mapa
	 * 
	 * @param delta
	 */
	public void inicia(float delta) {

		if (cambiarImagenes) {
			Recursos.getRecursos().cambiarImagenes();
			cambiarImagenes = false;
		}

		// A touch starts play and routes input to the bird; cambiarImagenes is re-armed for the
		// next time the map enters INICIA.
		if (Gdx.input.justTouched()) {
			estado = ESTADO.JUGANDO;

			Gdx.input.setInputProcessor(pajaro);

			cambiarImagenes = true;
		}
	}

	/**
	 * Metodo que define el estado para del mapa
	 * 
	 * @param delta
	 * @param punto
	 */
	public void para(float delta, Vector3 punto) {

		// continuar, atras and restart are each tested separately, so a touch in an overlap would
		// trigger more than one.
		Vector2 toca = new Vector2(punto.x, punto.y);

		if (continuar.contains(toca)) {
			estado = ESTADO.JUGANDO;
			Gdx.input.setInputProcessor(pajaro);
		}
		if(atras.contains(toca)) {
			principal.juego.fondo.stop();
			
			Gdx.input.setInputProcessor(null);
			principal.setScreen(principal.menu);
		}
		
		if(restart.contains(toca)) {
			// Reloads the current level, which also resets estado to INICIA.
			principal.juego.render.map.inicializarMapa("mapas/mapa"+ mapaActual +".png");
		}
	}
	/**
	 * Cambio de interfaz para la pantalla menuGana
	 * 
	 * @param delta
	 */
	public void gana(float delta) {
		// Runs on every frame spent in GANA, each time clearing input and setting the win screen.
		Gdx.input.setInputProcessor(null);
		principal.setScreen(principal.menuGana);
	}

	/**
	 * Método que define el estado jugando del mapa
	 * 
	 * @param delta
	 */
	public void jugando(float delta) {
		// A bird in MUERE or below the map is put back at its last checkpoint (or start) in this
		// update, and the lose screen is shown. The map waits in INICIA, which hands the input back
		// to the bird.
		boolean muere = pajaro.estado == Pajaro.ESTADO.MUERE || pajaro.cuerpo.getPosition().y <= 0;
		// muere is read before the bird's update, so a bird that reaches MUERE during this call is
		// handled on the next frame.
		pajaro.actualizar(delta);
		if (muere) {
			estado = ESTADO.INICIA;
			Recursos.getRecursos().cambiarImg = true;
			principal.setScreen(principal.menuPierde);
		}
		// Advances the physics by delta with 12 velocity and 9 position iterations, which fires
		// the contact listener above.
		mundo.step(delta, 12, 9);

		for (int i = 0; i < monedas.size; i++) {
			monedas.get(i).actualizar(delta);
			// MUERTA: moneda lista para eliminar
			if (monedas.get(i).estado == Moneda.MUERTA) {
				// Decrementing i after removal makes the next pass read the element that moved
				// into slot i, so none is skipped.
				monedas.removeIndex(i--);
			}
		}

		for (int i = 0; i < enemigos.size; i++) {
			enemigos.get(i).actualizar(delta);
			if (enemigos.get(i).estado == Enemigo.ESTADO.MUERTO) {
				enemigos.removeIndex(i--);
			}
		}
		for (int i = 0; i < alitas.size; i++) {
			alitas.get(i).actualizar(delta);
			if (alitas.get(i).estado == Alitas.ESTADO.ELIMINAR) {
				alitas.removeIndex(i--);
			}
		}
	}

	/**
	 * Convierte metros a Pixel
	 * 
	 * @param m
	 * @return
	 */
	public static float metrosAPixel(float m) {
		// One meter equals 100 pixels, so a cell of CELDA 0.32 meters is 32 pixels; pixelAMetros
		// is the inverse.
		return m * 100;
	}

	public static float pixelAMetros(float p) {
		return p / 100;
	}

	public void dispose() {
		// Empties five of the object arrays; the World is released only when inicializarMapa
		// replaces it.
		chusos.clear();
		paredes.clear();
		paredesPintar.clear();
		salvadores.clear();
		monedas.clear();
	}

	public float getANCHOBASE() {
		return ANCHOBASE;
	}

	public void setANCHOBASE(float aNCHOBASE) {
		ANCHOBASE = aNCHOBASE;
	}

	public float getALTOBASE() {
		return ALTOBASE;
	}

	public void setALTOBASE(float aLTOBASE) {
		ALTOBASE = aLTOBASE;
	}
}
