import javax.microedition.lcdui.Font;

/**
 * Lays out text that carries colour tags \RGB(r\g\b) into lines of coloured runs.
 */
public class Menu {
    /**
     * Wraps text to width with RandomUtil.wrapText. Each tag colours the text after it; text
     * before the first tag keeps the colour the caller set. Null text gives null.
     */
    public TextLine[] wrap(String text, int width) {
        if (text == null) {
            return null;
        }
        StringBuffer plain = new StringBuffer();
        int[] colors = new int[text.length()];
        int color = -1;
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\RGB(", i)) {
                int end = text.indexOf(')', i);
                int red = text.indexOf('\\', i + 5);
                int green = text.indexOf('\\', red + 1);
                color = (Integer.parseInt(text.substring(i + 5, red)) << 16)
                        | (Integer.parseInt(text.substring(red + 1, green)) << 8)
                        | Integer.parseInt(text.substring(green + 1, end));
                i = end + 1;
            } else {
                colors[plain.length()] = color;
                plain.append(text.charAt(i));
                i++;
            }
        }
        Font font = Font.getDefaultFont();
        String[] lines = RandomUtil.wrapText(plain.toString(), width, font, true);
        TextLine[] result = new TextLine[lines.length];
        int p = 0;
        for (int k = 0; k < lines.length; k++) {
            String[] runs = new String[0];
            int[] runColors = new int[lines[k].length()];
            for (int j = 0; j < lines[k].length(); j++) {
                // Steps over the chars that wrapText dropped, such as a space that opened a line.
                while (plain.charAt(p) != lines[k].charAt(j)) {
                    p++;
                }
                if (j > 0 && colors[p] == runColors[runs.length - 1]) {
                    runs[runs.length - 1] = runs[runs.length - 1] + lines[k].charAt(j);
                } else {
                    runColors[runs.length] = colors[p];
                    runs = RandomUtil.appendString(runs, String.valueOf(lines[k].charAt(j)));
                }
                p++;
            }
            result[k] = new TextLine(runs, runColors, font);
        }
        return result;
    }
}
