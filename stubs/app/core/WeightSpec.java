package app.core;

// Stand-in for Compose UI's FontWeight value (100..900).
public class WeightSpec {
    public final int value;

    public WeightSpec(int value) {
        this.value = value;
    }
}
