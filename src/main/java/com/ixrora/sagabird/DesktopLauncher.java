/*
 * Starts the game on the desktop in an 800 by 480 window titled SagaBird, handing a new SagaBird
 * to the LWJGL3 backend.
 */
package com.ixrora.sagabird;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SagaBird");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new SagaBird(), config);
	}
}
