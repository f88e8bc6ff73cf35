/*
 * Draws a Map each frame and drives its updates through three orthographic cameras. A world camera
 * in meters follows the bird, and two fixed 800x480 cameras handle the scrolling background and
 * the HUD. The constructor builds the Map, batches, font and cameras. actualizar advances timers,
 * passes touches or per-frame updates to the Map depending on its state, then moves the cameras.
 * pintar draws background, world sprites, HUD and optional Box2D outlines in that order, and
 * eliminar releases the GPU resources and the Map.
 */
package com.ixrora.MVC;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.ixrora.Juego.Recursos;
import com.ixrora.objetos.Chusos;
import com.ixrora.objetos.Moneda;
import com.ixrora.objetos.Pajaro;
import com.ixrora.objetos.ParedPintar;
import com.ixrora.objetos.Salvador;
import com.ixrora.sagabird.SagaBird;

public class MapRenderer 
{
    public Map map;
    
    /**
     * When true the constructor creates the Box2D debug renderer and pintar overlays body
     * outlines; when false debug stays null, and each use of it checks this flag first.
     */
    boolean enCajas=true;
    float estadoTiempoCagando=0;
    SagaBird principal;
    SpriteBatch batchFondo;
    SpriteBatch batch;
    SpriteBatch batchFuente;
    OrthographicCamera camara;
    OrthographicCamera camaraFondo;
    OrthographicCamera camaraFuente;
    
    Box2DDebugRenderer debug;
    ShapeRenderer batchCuadros;
    
    /**
     * Screen size is read once in the constructor; drawing itself uses the fixed 800x480 camera
     * space rather than these values.
     */
    public float ANCHOPANTALLA;
    public float ALTOPANTALLA;
    
    BitmapFont fuente;
    /**
     * Accumulates delta in actualizar, starting from zero.
     */
    public float estadoTiempo;
    
    public MapRenderer(SagaBird principal,boolean enCajas)
    {
        this.enCajas=enCajas;
        if(this.enCajas==true)
        {
            debug= new Box2DDebugRenderer();
        }
        
        batchCuadros = new ShapeRenderer();
        
        ANCHOPANTALLA=Gdx.graphics.getWidth();
        ALTOPANTALLA=Gdx.graphics.getHeight();
        
        // The font texture is loaded separately with linear filtering so scaled glyphs are
        // smoothed, and eliminar disposes it explicitly through the font's region.
        Texture t= new Texture(Gdx.files.internal("fuente/sansBold.png"));
        t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        
        fuente= new BitmapFont(Gdx.files.internal("fuente/FreeSansBold-32.fnt"),new TextureRegion(t));
        
        estadoTiempo=0;
        
        this.principal=principal;
        batch= new SpriteBatch();
        batchFondo= new SpriteBatch();
        batchFuente=new SpriteBatch();
        
        // The Map must exist before posicionarCamara below, which reads the bird's body position.
        iniciarLogica();
        
        
        // The viewport is 4.0 by 2.4 world units, so the camera centre sits 2 units from its left
        // and right edges and 1.2 from its top and bottom; posicionarCamara clamps with these
        // margins.
        camara= new OrthographicCamera(4.0f,2.4f);
        
        
        // Centred at (400,240), this camera maps its view to 0..800 by 0..480, so background and
        // HUD coordinates are virtual pixels whatever the real screen size.
        camaraFondo= new OrthographicCamera(800f,480f);
        camaraFondo.position.set(new Vector3(800/2,480/2,0));
        camaraFondo.update();
        
        camaraFuente= new OrthographicCamera(800f,480f);
        camaraFuente.position.set(new Vector3(800/2,480/2,0));
        camaraFuente.update();
        
        posicionarCamara();
        
        Recursos.getRecursos().cambiarImagenes();
    }
    
    public void iniciarLogica()
    {
        map=new Map(principal);
    }
    
    /**
     * Draw order sets layering: background and world first, then the HUD with its fixed camera so
     * it stays on screen, and finally the debug outlines in world coordinates.
     */
    public void pintar(float delta)
    {
        
        pintarMundo(delta);
        batchFuente.setProjectionMatrix(camaraFuente.combined);
        fuente.setColor(1,1,0,1);
        
        batchFuente.begin();
        
        // The pause overlay appears only in state PARA; its buttons are drawn at the Map's atras,
        // continuar and restart positions, the same HUD space that actualizar unprojects touches
        // into.
        if(map.estado==Map.ESTADO.PARA)
        {
            batchFuente.draw(Recursos.getRecursos().sombra, 270f,0);
            
            // Subtracting half the panel's region height centres it vertically on y=100; the
            // halving is integer division.
            batchFuente.draw(Recursos.getRecursos().puntaje,300,100-(Recursos.getRecursos().puntaje.getRegionHeight()/2));
            fuente.draw(batchFuente, "Eggs: "+map.contMonedas,310f,140);
        
            fuente.draw(batchFuente, "Score: "+map.score,310f,110);
        
            batchFuente.draw(Recursos.getRecursos().botonAMenuPausa, map.atras.x,map.atras.y);
        
        batchFuente.draw(Recursos.getRecursos().botonDMenuPausa, map.continuar.x,map.continuar.y);
        batchFuente.draw(Recursos.getRecursos().botonDMenuPausa, map.restart.x,map.restart.y,64,64);
        }
        
        // A 64x64 icon at (736,416) fills the top-right corner of the 800x480 space, and the coin
        // count is printed just below it.
        batchFuente.draw(Recursos.getRecursos().huevo, 800-64,480-64,64,64);
        fuente.draw(batchFuente, "x:"+map.contMonedas, 736, 410);
        
        //alitas
        
        if(map.pajaro.libreVuelo==true)
        batchFuente.draw(Recursos.getRecursos().alitas, (800/2f)-64,(480/2f)+60,128,128);
        
        
        
        batchFuente.end();
        
        
        // Uses the world camera, so outlines line up with the sprites drawn by pintarMundo.
        if(enCajas==true)
            debug.render(map.mundo, camara.combined);
    }
    
    /**
     * Lays the background horizontally once per map column, each copy shifted by the region width;
     * copy 3 starts at 3 times that width.
     */
    public void pintarFondo()
    {
        batchFondo.setProjectionMatrix(camaraFondo.combined);
        
        batchFondo.begin();
        for(int i=0;i<map.getANCHOBASE();i++)
        {
            batchFondo.draw(Recursos.getRecursos().fondo,i*Recursos.getRecursos().fondo.getRegionWidth(),0);
        }
        
        batchFondo.end();
    }
    
    /**
     * Everything between begin and end shares the world camera, and later draws cover earlier
     * ones, so the finish marker ends up above all other world sprites.
     */
    public void pintarMundo(float delta)
    {
        pintarFondo();
        
        batch.setProjectionMatrix(camara.combined);
        batch.begin();
        
        pintarChusos();
        pintarPared();
        pintarSalvadores();
        
        pintarWilson();
        
        pintarMoneda(delta);
        
        pintarEnemigo(delta);
        
        
        pintarAlitas(delta);
        
        // The finish sprite is 0.64 wide and one cell tall, shifted one cell left and 0.16 down
        // from the finish position.
        batch.draw(Recursos.getRecursos().finalizador, map.fin.posicion.x-Map.CELDA,map.fin.posicion.y-0.16f,0.64f, Map.CELDA);
        batch.end();
        
        
    }
    
    public void pintarSalvadores()
    {
        for(Salvador sal: map.salvadores)
        {
            // The offsets shift the sprite so the body position falls inside it rather than at its
            // corner.
            batch.draw(Recursos.getRecursos().salvador, sal.posicion.x-0.16f, sal.posicion.y-0.34f,Map.CELDA,0.64f);
        }
    }
    
    
    public void pintarChusos()
    {
         for(Chusos chuso : map.chusos)
        {
            TextureRegion img = Recursos.getRecursos().chusos;
            batch.draw(img, chuso.posicion.x-0.16f, chuso.posicion.y-0.16f, Map.CELDA, Map.CELDA);
        }
    }
    
    public void pintarPared()
    {
        for(ParedPintar pintar: map.paredesPintar)
        {
            // Id 0 falls back to pared1; any other id indexes imagenesMapa at id-1, so id 1 draws
            // element 0.
            int id=cambiarPuntas(pintar.getId());
            if(id!=0)
                batch.draw(Recursos.getRecursos().imagenesMapa[id-1],pintar.huesos.x,pintar.huesos.y,Map.CELDA,Map.CELDA);
            else
                batch.draw(Recursos.getRecursos().pared1,pintar.huesos.x,pintar.huesos.y,Map.CELDA,Map.CELDA);
        }
    }
    
    /**
     * For maps numbered above 20, swaps tile ids in pairs 1 and 2, 3 and 4, 5 and 6, leaving
     * others unchanged. In map 21 an id of 3 returns 4, so pintarPared draws imagenesMapa[3]; in
     * map 20 it stays 3.
     */
    private int cambiarPuntas(int numero)
    {
       
      if(Map.mapaActual>20)
      {
            switch(numero)
            {
                case 1:
                {
                    numero=2;
                }
                break;
                
                case 2:
                {
                    numero=1;
                }
                break;
                
                case 3:
                {
                    numero=4;
                }
                break;
                
                case 4:
                {
                    numero=3;
                }
                break;
                
                case 5:
                {
                    numero=6;
                }
                break;
                
                case 6:
                {
                    numero=5;
                }
                break;
                
      
            }
      }
        return numero;
    }
    
    public void pintarMoneda(float delta)
    {
         for(Moneda moneda: map.monedas)
         {
              // Coins in MUERTA are neither updated nor drawn, and the update happens here
              // during drawing.
              if(moneda.estado!=Moneda.MUERTA)
              {
                  moneda.actualizar(delta);
                  TextureRegion img= Recursos.getRecursos().huevo;
                  
                  batch.draw(img, moneda.posicion.x-0.12f,moneda.posicion.y-0.16f, Map.CELDA, Map.CELDA);
              }
         }
    }
    
    public void pintarAlitas(float delta)
    {
        for(int i=0;i<map.alitas.size;i++)
        {
            // Wing pickups are drawn from their Box2D body positions, shifted 0.16 on both axes.
            batch.draw(Recursos.getRecursos().alitas,map.alitas.get(i).cuerpo.getPosition().x-0.16f,map.alitas.get(i).cuerpo.getPosition().y-0.16f,Map.CELDA,Map.CELDA);
        }
    }
    
    public void pintarEnemigo(float delta)
    {
         for(int i=0;i<map.enemigos.size;i++)
         {
             // Each enemy draws itself into the already-open world batch, using delta for its own
             // timing.
             map.enemigos.get(i).pintar(batch, delta);
         }
    }
      
    /**
     * While the bird touches a wall it plays the looping walk animation on estado_tiempo for its
     * facing side. Otherwise it plays the non-looping animation on the bird's estadoTiempoCagando,
     * which holds its last frame once finished. With neither direction set, a fixed frame is used
     * instead.
     */
    public void pintarWilson()
    {
              TextureRegion img=null;

              if(map.pajaro.hayContactoPared==true)
              {

                  if(map.pajaro.direccion==Pajaro.DIRECCION.IZQUIERDA)
                  {
                     img=Recursos.getRecursos().pajaroCaminandoIzq.getKeyFrame(map.pajaro.estado_tiempo, true);
                     batch.draw(img, map.pajaro.cuerpo.getPosition().x-0.16f,map.pajaro.cuerpo.getPosition().y-0.18f,Map.CELDA,0.64f);
                  }
                  else if(map.pajaro.direccion==Pajaro.DIRECCION.DERECHA)
                  {
                     img=Recursos.getRecursos().pajaroCaminandoDer.getKeyFrame(map.pajaro.estado_tiempo, true);
                     batch.draw(img, map.pajaro.cuerpo.getPosition().x-0.16f,map.pajaro.cuerpo.getPosition().y-0.18f,Map.CELDA,0.64f);
                  }
                  else
                  {
                      batch.draw(Recursos.getRecursos().pajaroCaminandoIzq.getKeyFrames()[0], map.pajaro.cuerpo.getPosition().x-0.16f,map.pajaro.cuerpo.getPosition().y-0.18f,Map.CELDA,0.64f);
                  }

              }
              else
              {
                  if(map.pajaro.direccion==Pajaro.DIRECCION.DERECHA)
                  {
                     img=Recursos.getRecursos().pajaroCagandoDer.getKeyFrame(map.pajaro.estadoTiempoCagando, false);
                     batch.draw(img, map.pajaro.cuerpo.getPosition().x-0.16f,map.pajaro.cuerpo.getPosition().y-0.16f,Map.CELDA,0.64f);
                  }
                  else if(map.pajaro.direccion==Pajaro.DIRECCION.IZQUIERDA)
                  {
                      img=Recursos.getRecursos().pajaroCagandoIzq.getKeyFrame(map.pajaro.estadoTiempoCagando, false);
                      batch.draw(img, map.pajaro.cuerpo.getPosition().x-0.16f,map.pajaro.cuerpo.getPosition().y-0.16f,Map.CELDA,0.64f);
                  }
                  else
                  {
                      // Index 3 requires that animation to hold at least four frames.
                      batch.draw(Recursos.getRecursos().pajaroCagandoIzq.getKeyFrames()[3], map.pajaro.cuerpo.getPosition().x-0.16f,map.pajaro.cuerpo.getPosition().y-0.16f,Map.CELDA,0.64f);
                  }
              }
              

    }
        
    
    /**
     * Cameras and timers advance first, then the Map, then the cameras follow the bird. In PARA
     * the Map updates only on a fresh touch, receiving the touch point; in JUGANDO, INICIA and
     * GANA it updates every frame with null; in any other state it is not updated here.
     */
    public void actualizar(float delta)
    {
        camaraFuente.update();
        camara.update();
        camaraFondo.update();
        estadoTiempo+=delta;
        estadoTiempoCagando+=delta;
        if(map.estado==Map.ESTADO.PARA && Gdx.input.justTouched())
        {
            // Converts screen pixels, where y grows downward, into HUD camera coordinates so the
            // point can be compared with the pause buttons' positions.
            Vector3 v= camaraFuente.unproject(new Vector3(Gdx.input.getX(),Gdx.input.getY(),0));
            map.actualizar(delta,v);
        }
        if(map.estado==Map.ESTADO.JUGANDO || map.estado==Map.ESTADO.INICIA || map.estado==Map.ESTADO.GANA)
        {
            map.actualizar(delta,null);
        }
        
        posicionarCamaraFondo();
        posicionarCamara();
    }
    
    /**
     * actualizar calls this before posicionarCamara, so the world camera position checked here is
     * the one from the previous frame. The bird's x is converted from meters to pixels with
     * Map.metrosAPixel and added to or subtracted from the 400-pixel centre.
     */
    public void posicionarCamaraFondo()
    {
        if(camara.position.x<2)
        {
            camaraFondo.position.set(new Vector3(800/2-Map.metrosAPixel(map.pajaro.cuerpo.getPosition().x),480/2,0));
        }
        else
        {
            camaraFondo.position.set(new Vector3(Map.metrosAPixel(map.pajaro.cuerpo.getPosition().x)+800/2,480/2,0));
        }
        
        camaraFondo.update();
    }
    
    /**
     * Centres on the bird, then clamps x between 2 and the map width minus 2 so the 4-unit view
     * stays inside the map; for a 32-unit wide map x stays in 2..30. Y is held at or above 1.36
     * and at or below map height minus 1.2.
     */
    public void posicionarCamara()
    {
        camara.position.set(new Vector3(map.pajaro.cuerpo.getPosition().x,map.pajaro.cuerpo.getPosition().y,0));
        
        if(camara.position.x<2)
        {
            camara.position.x=2;
        }
        else if(map.pajaro.cuerpo.getPosition().x>((map.getANCHOBASE()*Map.CELDA)-2))
        {
             camara.position.x=((map.getANCHOBASE()*Map.CELDA)-2);
        }
        
        
        if(camara.position.y<1.36f)
        {
            camara.position.y=1.36f;
        }
        else if(map.pajaro.cuerpo.getPosition().y>((map.getALTOBASE()*Map.CELDA)-1.2f))
        {
            camara.position.y=((map.getALTOBASE()*Map.CELDA)-1.2f);
        }
        
        
        camara.update();
    }
    
    /**
     * Frees the three sprite batches, the shape renderer, the font and its texture, the debug
     * renderer if it was created, and finally the Map.
     */
    public void eliminar()
    {
        batch.dispose();
        batchFondo.dispose();
        batchFuente.dispose();
        batchCuadros.dispose();
        fuente.dispose();
        fuente.getRegion().getTexture().dispose();
        if(enCajas==true)
            debug.dispose();
        map.dispose();
        
    }
}
