package com.ixrora.sagabird;

import com.badlogic.gdx.Game;
import com.ixrora.Juego.Inicio;
import com.ixrora.Juego.Juego;
import com.ixrora.Juego.Menu;
import com.ixrora.Juego.Tutorial;
import com.ixrora.Juego.menuGana;
import com.ixrora.Juego.menuPierde;
import com.ixrora.Juego.subMenuMapas;

/**
 * Clase principal: muestra el logo y, desde Inicio, crea las pantallas que se pasan entre si.
 */
public class SagaBird extends Game {

	public Menu menu;
	public subMenuMapas subMenu;
	public Juego juego;
	public Tutorial tuto;
	public menuGana menuGana;
	public menuPierde menuPierde;

	@Override
	public void create() {
		setScreen(new Inicio(this));
	}

	public void inicializar() {
		menu = new Menu(this);
		subMenu = new subMenuMapas(this);
		juego = new Juego(this);
		tuto = new Tutorial(this);
		menuGana = new menuGana(this);
		menuPierde = new menuPierde(this);
	}
}
