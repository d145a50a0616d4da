package unnamed;

/** What a stepper paints with; AttackAnimation's paint asks nothing of it. */
public final class DrawContext {
}
