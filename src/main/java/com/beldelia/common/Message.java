/*
 * Frames lines in an asterisk box, padding each to the longest so the right border lines up.
 */
package com.beldelia.common;

import java.util.List;

import com.beldelia.common.interfaces.LineWriter;

public class Message
{
	public static void box(LineWriter writer, List<String> lines)
	{
		// An empty list gives width 0, so only two four-star borders print.
		int width = lines.stream().mapToInt(String::length).max().orElse(0);
		String border = "*".repeat(width + 4);
		writer.write(border);
		for (String line : lines)
		{
			writer.write("* " + line + " ".repeat(width - line.length()) + " *");
		}
		writer.write(border);
	}
}
