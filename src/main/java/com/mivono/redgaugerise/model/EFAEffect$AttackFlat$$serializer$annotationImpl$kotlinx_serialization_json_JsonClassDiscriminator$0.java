/*
 * Wraps one discriminator string in an object that acts as a JsonClassDiscriminator annotation
 * instance. Its equality and hashing follow the single-member rules of
 * java.lang.annotation.Annotation, so it can be compared with annotations read by reflection.
 */
package com.mivono.redgaugerise.model;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlinx.serialization.json.JsonClassDiscriminator;

// Runtime instance of the JsonClassDiscriminator annotation carrying a given discriminator.
public final class EFAEffect$AttackFlat$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0
        implements JsonClassDiscriminator {
    private final String discriminator;

    public EFAEffect$AttackFlat$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0(String discriminator) {
        this.discriminator = discriminator;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        // Returns the annotation interface rather than this class, as annotation instances are
        // expected to do.
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return discriminator;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof JsonClassDiscriminator)) {
            return false;
        }
        // Matches any JsonClassDiscriminator, whatever its class, by comparing discriminator
        // values alone.
        return Objects.equals(discriminator(), ((JsonClassDiscriminator) other).discriminator());
    }

    @Override
    public final int hashCode() {
        // Multiplication binds before XOR, so this is 127 times the member name's hash, XORed with
        // the value's hash.
        return "discriminator".hashCode() * 127 ^ discriminator.hashCode();
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + discriminator + ")";
    }
}
