package csv;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.List;

public class CsvWriter implements Closeable {

	public static final char DEFAULT_SEPARATOR = ',';

	public static final String DEFAULT_LINE_END = "\n";

	public Writer writer;

	public PrintWriter printWriter;

	public char separator;

	public char quoteChar;

	public char escapeChar;

	public String lineEnd;

	/**
	 * Constructs a CsvWriter using a comma for the separator.
	 * 
	 * @param writer
	 *            the writer to an underlying CSV source.
	 */
	public CsvWriter(Writer writer) {
		this.writer = writer;
		printWriter = new PrintWriter(writer);
		separator = DEFAULT_SEPARATOR;
		quoteChar = '"';
		escapeChar = '"';
		lineEnd = DEFAULT_LINE_END;

	}

	/**
	 * Flushes and closes the print writer and the underlying Writer.
	 * 
	 * @throws IOException
	 *             on any I/O errors
	 */
	@Override
	public void close() throws IOException {
		printWriter.flush();
		printWriter.close();
		writer.close();
	}

	/**
	 * Writes the next line to the file.
	 * 
	 * @param nextLine
	 *            a string array with each comma-separated element as a separate
	 *            entry.
	 */
	public void writeNext(String[] nextLine) {

		if (nextLine == null)
			return;

		StringBuilder sb = new StringBuilder(128);
		for (int i = 0; i < nextLine.length; i++) {

			if (i != 0) {
				sb.append(separator);
			}

			String nextElement = nextLine[i];
			if (nextElement == null)
				continue;

			boolean stringContainsSpecialCharacters = stringContainsSpecialCharacters(nextElement);

			if (quoteChar != '\u0000')
				sb.append(quoteChar);

			if (stringContainsSpecialCharacters) {
				nextElement = processLine(nextElement);
			}
			sb.append(nextElement);

			if (quoteChar != '\u0000') {
				sb.append(quoteChar);
			}
		}

		sb.append(lineEnd);
		printWriter.write(sb.toString());

	}

	/**
	 * Escapes every quote and escape character in one element.
	 * 
	 * @param nextLine
	 *            the element to escape.
	 * @return the escaped element.
	 */
	private String processLine(String nextLine) {
		StringBuilder sb = new StringBuilder(128);
		for (int j = 0; j < nextLine.length(); j++) {
			char nextChar = nextLine.charAt(j);
			if (((escapeChar != '\u0000') && (nextChar == quoteChar)) || ((escapeChar != '\u0000') && (nextChar == escapeChar))) {

				sb.append(escapeChar).append(nextChar);

			} else {

				sb.append(nextChar);
			}
		}
		return sb.toString();
	}

	/**
	 * Checks to see if the line contains special characters.
	 * 
	 * @param line
	 *            - element of data to check for special characters.
	 * @return true if the line contains the quote or escape character.
	 */
	private boolean stringContainsSpecialCharacters(String line) {
		return (line.indexOf(quoteChar) != -1) || (line.indexOf(escapeChar) != -1);
	}

	/**
	 * Writes the entire list to a CSV file. The list is assumed to be a String
	 * [].
	 * 
	 * @param allLines
	 *            a List of String[], with each String[] representing a line of
	 *            the file.
	 */
	public void writeAll(List<String[]> allLines) {
		for (String[] line : allLines)
			writeNext(line);
	}
}
