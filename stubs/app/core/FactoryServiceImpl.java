package app.core;

// Stand-in for the one built-in implementation of FactoryService that ComposeUtils hands out.
public final class FactoryServiceImpl implements FactoryService {
}
