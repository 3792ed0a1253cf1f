/*
 * Tests KeyManager's key lookup by DD name or environment variable. Cases that may exit run main
 * in a child JVM, checking its exit code and merged output.
 */
package com.beldelia.common;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KeyManagerTest
{
	private static final String KEY = "src/test/resources/key.txt";

	// Run in a child JVM, as KeyManager may exit.
	public static void main(String[] args)
	{
		System.out.println(KeyManager.getKey("test", "KEYDD", "KEYFILE"));
	}

	private static String run(int exit, String keyfile, String... options) throws Exception
	{
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"));
		// Options go before the class name so the child JVM takes them as -D system properties.
		builder.command().addAll(Arrays.asList(options));
		builder.command().add(KeyManagerTest.class.getName());
		builder.environment().compute("KEYFILE", (name, value) -> keyfile); // null unsets it
		Process process = builder.redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		// The child's output is the failure message, so a wrong exit code shows why.
		assertEquals(output, exit, process.waitFor());
		return output;
	}

	@Test
	public void readsKeyFile() throws Exception
	{
		String key = "[first, second]";
		assertTrue(run(0, KEY).contains(key));
		// With KEYFILE unset, the key must come through DD KEYDD, which ZFile reports present via
		// dd.KEYDD.
		assertTrue(run(0, null, "-Dos.name=z/OS", "-Ddd.KEYDD=" + KEY).contains(key));
	}

	@Test
	public void looksUpOncePerDdName()
	{
		List<String> key = Arrays.asList("cached");
		KeyManager.setKey("CACHED", key);
		// assertSame proves the stored list itself comes back, unaffected by UNSET.
		assertSame(key, KeyManager.getKey("test", "CACHED", "UNSET"));
	}

	@Test
	public void boxesErrorAndExits() throws Exception
	{
		String output = run(1, null);
		// The 22-character first line is padded by 14 spaces to match the 36-character second.
		assertTrue(output.contains("* KEYDD DD not found and               *"));
		assertTrue(output.contains("* KEYFILE environment variable not set *"));
		assertTrue(run(1, "missing.txt").contains("* Unable to read key file: "));
	}
}
