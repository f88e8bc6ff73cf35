/*
 * Shows the lose screen as two filled 128-pixel squares on an 800x480 camera: the left one returns
 * to the main menu and the right one resumes the game. Each render frame polls for a touch in
 * actualizar, then draws the squares in pintar. Resuming does not reload the map; it stops the
 * bird's body and switches back to the game screen held by principal.
 */
package com.ixrora.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.ixrora.sagabird.SagaBird;

public class menuPierde implements Screen {
    /**
     * Side length shared by both hit rectangles and both drawn squares.
     */
    final int diametroCuadrado = 128;
    final SagaBird principal;
    Vector3 punto;
    Rectangle rectanguloMenu;
    Rectangle rectanguloContinuar;
    OrthographicCamera camara;
    ShapeRenderer pintar;

    SpriteBatch batch;


    public menuPierde(final SagaBird principal) {

        this.principal = principal;
        punto = new Vector3();
        // The squares span x 236 to 364 and 436 to 564, a 72-pixel gap, so one touch hits at most
        // one; pintar repeats these coordinates, so moving a button means changing both places.
        rectanguloMenu = new Rectangle(236, 176, diametroCuadrado, diametroCuadrado);
        rectanguloContinuar = new Rectangle(436, 176, diametroCuadrado, diametroCuadrado);
        camara = new OrthographicCamera(800, 480);
        camara.position.set(400, 240, 0);
        camara.update();

        pintar = new ShapeRenderer();
        batch = new SpriteBatch();

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Gdx.gl.glClearColor(1, 1, 1, 1);
        actualizar();
        pintar();
    }

    public void actualizar() {
        // This runs every frame, so no processor takes the touches that justTouched polls below.
        Gdx.input.setInputProcessor(null);
        camara.update();

        if (Gdx.input.justTouched()) {
            punto.set(Gdx.input.getX(), Gdx.input.getY(), 0);

            camara.unproject(punto);

            Vector2 posicion = new Vector2(punto.x, punto.y);

            if (rectanguloContinuar.contains(posicion)) {

                Recursos.getRecursos().boton.play();
                // Zeroing the velocity makes the bird start from rest instead of keeping the
                // motion it had before this screen appeared.
                principal.juego.render.map.pajaro.cuerpo.setLinearVelocity(0, 0);
                principal.setScreen(principal.juego);
            }
            if (rectanguloMenu.contains(posicion)) {
                Recursos.getRecursos().boton.play();
                principal.setScreen(principal.menu);
            }
        }

    }

    public void pintar() {
        batch.begin();

        batch.end();

        pintar.setProjectionMatrix(camara.combined);

        pintar.begin(ShapeRenderer.ShapeType.Filled);
        // Magenta with an alpha of 0.
        pintar.setColor(1, 0, 1, 0);


        pintar.rect(236, 176, diametroCuadrado, diametroCuadrado);
        pintar.rect(436, 176, diametroCuadrado, diametroCuadrado);
        pintar.end();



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
        pintar.dispose();
        batch.dispose();
    }

}
