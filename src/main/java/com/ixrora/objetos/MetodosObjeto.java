/*
 * Interface with one parameterless actualizar, distinct from Objeto's actualizar(float).
 */
package com.ixrora.objetos;

public interface MetodosObjeto {
	abstract public void actualizar();
}
