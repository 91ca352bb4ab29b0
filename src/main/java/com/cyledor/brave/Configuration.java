package com.cyledor.brave;

/**
 * Marks the game's own classes; it has no members.
 */
public interface Configuration {

}
