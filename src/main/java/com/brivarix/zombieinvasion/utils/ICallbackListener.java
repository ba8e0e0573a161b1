package com.brivarix.zombieinvasion.utils;

/**
 * Work to do once something has finished.
 */
public interface ICallbackListener {

	public void doAfter();

}
