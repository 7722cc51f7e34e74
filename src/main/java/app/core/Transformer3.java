package app.core;

public interface Transformer3 {
    Modifier2 transform(Modifier2 modifier2, SpecKey specKey);
}
