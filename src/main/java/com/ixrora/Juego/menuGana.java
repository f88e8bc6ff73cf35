/*
 * Shows the end-of-level result screen. actualizarPuntaje stores the coins, score and coin
 * maximum, and each render frame calls actualizar to poll touches and then pintar to draw the
 * score, the coin count and one to three stars. Touches are unprojected through an 800x480 camera
 * centred at (400, 240) and tested against two rectangles that also set where the continue and
 * menu images are drawn. Continuing increments the shared Map.mapaActual and loads that map file
 * before switching to the game screen, while the other button switches to the main menu.
 */
package com.ixrora.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.ixrora.MVC.Map;
import com.ixrora.sagabird.SagaBird;

public class menuGana implements Screen {

    public SagaBird principal;
    /**
     * These are set only by actualizarPuntaje; while all three are 0, pintar shows one star.
     */
    int score, contMonedas, maxMonedas;
    BitmapFont fuente;

    Vector3 punto;
    Vector2 punto2;
    TextureRegion menu, fondo, titulo, estrella;
    SpriteBatch batch;
    OrthographicCamera camara;
    TextureRegion continuar;
    Rectangle recContinuar;
    Rectangle recMenu;


    public menuGana(SagaBird principal) {

        this.principal = principal;
        score = 0;
        contMonedas = 0;
        maxMonedas = 0;

        Texture fuenteT = new Texture(
                Gdx.files.internal("fuente/sansBold.png"));

        fuenteT.setFilter(Texture.TextureFilter.Linear,

                Texture.TextureFilter.Linear);

        fuente = new BitmapFont(
                Gdx.files.internal("fuente/FreeSansBold-32.fnt"),
                new TextureRegion(fuenteT));

        punto = new Vector3();
        punto2 = new Vector2();
        menu = Recursos.getRecursos().conseguirImagen("imagenes/subMenuJuego/menu.png");
        fondo = Recursos.getRecursos().fondo;

        titulo = Recursos.getRecursos().conseguirImagen("imagenes/subMenuJuego/titulo.png");
        estrella = Recursos.getRecursos().conseguirImagen("imagenes/otros/estrella.png");

        batch = new SpriteBatch();

        camara = new OrthographicCamera(800, 480);
        camara.position.set(400, 240, 0);
        camara.update();

        continuar = Recursos.getRecursos().conseguirImagen("imagenes/subMenuJuego/continuar.png");

        // The continue button starts its own width to the right of x=400 and is centred on y=230,
        // so a 100x60 image gives x=500, y=200; both rectangles read the image sizes only once,
        // here.
        recContinuar = new Rectangle(continuar.getRegionWidth() + 400, 230 - continuar.getRegionHeight() / 2, continuar.getRegionWidth(), continuar.getRegionHeight());

        // The menu button's right edge sits at x=440, so a 100x60 image gives x=340, y=200; pintar
        // draws at these rectangle corners, so the hit areas and images stay aligned.
        recMenu = new Rectangle(440 - menu.getRegionWidth(), 230 - menu.getRegionHeight() / 2, menu.getRegionWidth(), menu.getRegionHeight());

    }

    public void actualizar(float delta) {

        camara.update();


        if (Gdx.input.justTouched()) {
            punto.set(Gdx.input.getX(), Gdx.input.getY(), 0);

            // Screen input has y growing downward in pixels; unproject converts it to the camera's
            // 800x480 world with y up, the space the rectangles use.
            punto = camara.unproject(punto);

            punto2.set(punto.x, punto.y);

            if (recContinuar.contains(punto2)) {
                // The index is advanced before the path is built, so after mapa2.png the next load
                // is mapa3.png, and the map is loaded before the switch so the game screen opens
                // on it.
                Map.mapaActual++;
                principal.juego.render.map.inicializarMapa("mapas/mapa" + Map.mapaActual + ".png");
                principal.setScreen(principal.juego);
            } else if (recMenu.contains(punto2)) {
                principal.setScreen(principal.menu);
            }


        }
    }

    public void pintar(float delta) {
        batch.setProjectionMatrix(camara.combined);

        fuente.setColor(0, 0, 0, 1);

        batch.begin();

        batch.draw(fondo, 0, 0);
        batch.draw(titulo, 400 - titulo.getRegionWidth() / 2, 290);

        batch.draw(continuar, recContinuar.x, recContinuar.y);
        batch.draw(menu, recMenu.x, recMenu.y);


        fuente.draw(batch, "Score: " + score, 30, 190);
        fuente.draw(batch, "Coins: " + contMonedas, 30, 240);


        // The thresholds use integer division: with maxMonedas 20 they are 10 and 18, so 10 coins
        // give one star, 15 give two and 18 or more give three; with maxMonedas 0 both are 0 and
        // zero coins still give one star.
        if (contMonedas <= (maxMonedas * 50) / 100) {
            batch.draw(estrella, 400, 30);
        } else if (contMonedas > (maxMonedas * 50) / 100 && contMonedas < (maxMonedas * 90) / 100) {
            batch.draw(estrella, 400, 30);
            batch.draw(estrella, 272, 30);
        } else if (contMonedas >= (maxMonedas * 90) / 100) {
            batch.draw(estrella, 144, 30);
            batch.draw(estrella, 400, 30);
            batch.draw(estrella, 272, 30);
        }


        batch.end();


    }


    @Override
    public void render(float delta) {
        // Limpiando la pantalla

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Asignando color de fondo
        Gdx.gl.glClearColor(1, 1, 1, 1);


        actualizar(delta);
        pintar(delta);


    }

    public void actualizarPuntaje(int monedas, int score, int maxMonedas) {
        // With no input processor set, touches reach this screen only through the polling in
        // actualizar.
        Gdx.input.setInputProcessor(null);
        contMonedas = monedas;
        this.score = score;
        this.maxMonedas = maxMonedas;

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
    }


    @Override
    public void dispose() {
        // Releases the batch, the font, its texture and the textures behind the menu, title, star
        // and continue images, so the screen cannot be drawn afterwards.
        batch.dispose();
        fuente.dispose();
        fuente.getRegion().getTexture().dispose();
        menu.getTexture().dispose();
        titulo.getTexture().dispose();
        estrella.getTexture().dispose();
        continuar.getTexture().dispose();

    }


}
