package com.beldelia.common;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KeyManagerTest
{
	private static final String KEY = "src/test/resources/key.txt";

	// Runs in a child JVM, as KeyManager exits when it finds no key.
	public static void main(String[] args)
	{
		System.out.println(KeyManager.getKey("test", "KEYDD", "KEYFILE"));
	}

	private static String run(int exit, String keyfile, String... options) throws Exception
	{
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"));
		builder.command().addAll(Arrays.asList(options));
		builder.command().add(KeyManagerTest.class.getName());
		// A null keyfile leaves KEYFILE unset.
		builder.environment().compute("KEYFILE", (name, value) -> keyfile);
		Process process = builder.redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(output, exit, process.waitFor());
		return output;
	}

	@Test
	public void readsKeyFile() throws Exception
	{
		assertTrue(run(0, KEY).contains("[key line 1, key line 2]"));
		assertTrue(run(0, null, "-Dos.name=z/OS", "-Ddd.KEYDD=" + KEY).contains("[key line 1, key line 2]"));
	}

	@Test
	public void looksUpOncePerDdName()
	{
		List<String> key = Arrays.asList("cached");
		KeyManager.setKey("CACHED", key);
		assertSame(key, KeyManager.getKey("test", "CACHED", "UNSET"));
	}

	@Test
	public void boxesErrorAndExits() throws Exception
	{
		assertTrue(run(1, null).contains("* KEYFILE environment variable not set *"));
		assertTrue(run(1, "missing.txt").contains("* Unable to read key file: "));
	}
}
