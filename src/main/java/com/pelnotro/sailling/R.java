package com.pelnotro.sailling;

public final class R {
}
