package app.core;

// Stand-in for Compose animation's AnimatedContentScope, the receiver of AnimatedContent's content.
public class ContentScope {
}
