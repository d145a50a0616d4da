/*
 * Shows a titled, word-wrapped text inside a framed panel and scrolls it with two keys. setContent
 * wraps the text, computes the maximum scroll and makes this the active panel. update moves a line
 * cursor, turns it into a pixel target and eases the offset toward it. paint clips to the text
 * area and draws only the lines near the offset. getInstance hands out one shared instance, and
 * the scroll state is static.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextScrollScreen extends Panel
{
    private static TextScrollScreen instance;
    private String[] lines;
    private String title;
    private int top = 20;
    private  int left = 50;
    /**
     * The panel is inset by left and top on both sides, and its height also leaves room for
     * BaseScreen.bottomMargin.
     */
    private int width = Game.screenWidth - 2 * left;
    private  int height = Game.screenHeight - 2 * top - BaseScreen.bottomMargin;
    private static int scrollTarget;
    private static int scrollOffset;
    private static int scrollVelocity;
    private static int scrollDelta;
    private static int maxScroll;
    private static int cursor = 0;
    private static int visibleLines = 0;

    public static TextScrollScreen getInstance() {
        if (TextScrollScreen.instance == null) {
            return TextScrollScreen.instance = new TextScrollScreen();
        }
        return TextScrollScreen.instance;
    }

    public TextScrollScreen() {
        super.content = new MenuItem("",new PanelContent());
        // each text line is 14 pixels high
        visibleLines = ( height - 30 ) / 2 / 14;
    }

    public final void setContent(final String content, final String title) {
        this.lines = GameFont.fonts[0].wrap(content, width - 15, " ");
        this.title = title;

        // maxScroll is the text height at 14 pixels per line, minus the visible area, plus 15,
        // floored at 0; e.g. 30 lines and height 200 give 420 - 175 + 15 = 260.
        if ((maxScroll = this.lines.length * 14 - (height - 25) + 15) < 0) {
            maxScroll = 0;
        }
        scrollTarget = 0;
        scrollOffset = 0;
        // The cursor starts at visibleLines, the lowest value update allows.
        cursor = visibleLines;
        Game.activePanel = this;
    }

    public final void paint(final Graphics graphics) {
        Game.paintBackground(graphics);

        Drawing.drawPanel(graphics,left,top,width,height);

        GameFont.titleFont.drawString(graphics, title, left + width/2, top + 2, 2);

        graphics.translate(left, top +25);
        graphics.setClip(0,0, width, height - 30);
        graphics.translate(0, - scrollOffset);

        // Only lines from the one at the offset to one panel height further are drawn, with end
        // capped at the line count.
        int start = scrollOffset / 14;
        int end =  start + height/ 14 + 1;
        if (end >= lines.length) {
            end = lines.length;
        }
        for( int i = start; i < end;i++) {
            GameFont.fonts[0].drawCoded(graphics,lines[i],7,5+ i*14);
        }
        super.paint(graphics);
    }

    public final void update() {
        boolean isScroll = false;
        if (Game.keys[2]) {
            isScroll = true;
            cursor--;
            if (cursor < visibleLines) {
                cursor =visibleLines;
            }
        } else if (Game.keys[8]) {
            isScroll = true;
            // The down key stops moving the cursor once the offset reaches maxScroll, and the
            // cursor is capped at lines.length - visibleLines + 1.
            if (scrollOffset < maxScroll) {
                cursor++;
            }

            if (cursor > lines.length - visibleLines + 1) {
                cursor = lines.length - visibleLines + 1;
            }
        }

        if (isScroll) {
            // The target puts the cursor line near the middle of the view and is then clamped to
            // 0..maxScroll.
            scrollTarget = cursor * 14 - (height - 25) / 2;
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
        }

        // ease the offset towards the target
        if (scrollOffset != scrollTarget) {
            // Four times the gap builds up in the velocity, velocity/16 moves the offset and the
            // low four bits stay as a remainder, so each update covers about a quarter of the gap;
            // e.g. a gap of 100 moves 25.
            scrollDelta = scrollTarget - scrollOffset << 2;
            scrollVelocity += scrollDelta;
            scrollOffset += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }

        // Remaining input goes to the Panel after scrolling.
        super.handleInput();
    }
}
