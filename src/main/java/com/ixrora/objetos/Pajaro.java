/*
 * Player bird: a dynamic body steered by touch. touchUp sets horizontal velocity on a swipe, or
 * requests a jump on a tap when hayContactoPared or libreVuelo is set. actualizar syncs posicion
 * from the body, applies the jump through mover and advances the state. INICIA becomes JUEGA, and
 * SALTA turns back to INICIA once the jump is applied.
 */
package com.ixrora.objetos;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.ixrora.Juego.Recursos;
import com.ixrora.MVC.Map;

public class Pajaro extends InputAdapter {
	public enum ESTADO {
		INICIA, JUEGA, MUERE, MORIBUNDO, SALTA
	}

	public Vector2 posicionAnterior = new Vector2();
	public int contSaltos = 0;
	public boolean hayContactoPared = false;
	public ESTADO estado = ESTADO.INICIA;
	private Map map;
	public float estado_tiempo, estadoTiempoCagando;
	public Vector2 posicion, posicionInicial;
	public Body cuerpo;
	int contclick,x,y,x2;
	public boolean cae, libreVuelo;
	public enum DIRECCION {
		DERECHA, IZQUIERDA
	}
	public DIRECCION direccion;
	public Pajaro(Map map, int x, int y) {
		this.map = map;

		posicion = new Vector2(x * Map.CELDA, y * Map.CELDA);
		posicionInicial = new Vector2(posicion);
		cuerpo = map.fabricarCuerpo.CrearCuerpoPajaro(posicion, map);
		cuerpo.setUserData(this);

		estadoTiempoCagando = 0;
		estado_tiempo = 0;
		libreVuelo = false;
	}


	public void actualizar(float deltaTiempo) {
		estado_tiempo += deltaTiempo;
		estadoTiempoCagando += deltaTiempo;
		// Saved before syncing so estaCayendo can compare the old and new y.
		posicionAnterior =  posicion.cpy();
		posicion.set(cuerpo.getPosition());
		// Falling to y<=0 sets MUERE. The chain below then sees MUERE in the same call, teleports
		// the body to posicionInicial and returns to INICIA.
		if(cuerpo.getPosition().y<=0){direccion=null;cuerpo.setLinearVelocity(0, 0);estado = ESTADO.MUERE;}
		mover(deltaTiempo);
		if (estado==ESTADO.INICIA) {estado = ESTADO.JUEGA;}
		else if (estado==ESTADO.JUEGA) {
			estaCayendo();
		} else if (estado==ESTADO.MORIBUNDO) {
			cuerpo.setLinearVelocity(0, 0);estado = ESTADO.MUERE;
		} else if (estado==ESTADO.MUERE) {
			cuerpo.setTransform(posicionInicial, 0);estado = ESTADO.INICIA;
		}
	}
	public void estaCayendo(){
		if (posicionAnterior.y>posicion.y) {
			cae = true;
		} else {
			cae = false;
		}
	}
	public void mover(float deltaTiempo){
		cuerpo.setAngularVelocity(0);
		cuerpo.setAngularDamping(0);
		// direccion follows the sign of the body's velocity, so a bounce off a wall flips it.
		if(direccion==DIRECCION.DERECHA){
				if(cuerpo.getLinearVelocity().x<0){
					direccion = DIRECCION.IZQUIERDA;
				}
		}else if(direccion==DIRECCION.IZQUIERDA)
			if(cuerpo.getLinearVelocity().x>0){
				direccion = DIRECCION.DERECHA;
			}
		// The jump keeps horizontal speed, sets vertical speed 5, and consumes hayContactoPared,
		// so another wall contact is needed to jump again unless libreVuelo is set.
		if ((hayContactoPared||libreVuelo)&&estado == ESTADO.SALTA) {
			cuerpo.setLinearVelocity(cuerpo.getLinearVelocity().x,5f);
			hayContactoPared = false;
			estado_tiempo = 0;
			estado = ESTADO.INICIA;
		}

	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		x =screenX;

		return false;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		// Swipes use a 20-pixel threshold. With touchDown at 100, release at 130 goes right, 70
		// goes left, and 110 is a tap.
		if (x + 20 < screenX) {
			cuerpo.setLinearVelocity(2f, 0f);
			direccion = DIRECCION.DERECHA;
			x=231245;
		} else if (x - 20 > screenX) {
			cuerpo.setLinearVelocity(-2f, 0f);
			direccion = DIRECCION.IZQUIERDA;
		}else if (x + 20 > screenX && x - 20 < screenX) {
			if(hayContactoPared||libreVuelo){
				contSaltos++;
				Recursos.getRecursos().vuelo.play(0.8f);
				estadoTiempoCagando = 0;
				// contclick counts only transitions into SALTA, while contSaltos counts every
				// accepted tap.
				if (estado != ESTADO.SALTA) {
					contclick++;
					estado = ESTADO.SALTA;
				}
			}

		}
		return false;
	}
}
