/*
 * Takes one whole line of output per call; Message.box writes its box through it.
 */
package com.beldelia.common.interfaces;

@FunctionalInterface
public interface LineWriter
{
	void write(String line);
}
