/*
 * Immutable value holding three ints that equals and hashCode compare field by field, so two
 * instances match only when viewed, amount and percentage all agree. The percentage is taken as
 * given, not computed from viewed and amount.
 */
package com.renbetia.core.domain.model;

public final class Progress {
    public final int viewed;
    public final int amount;
    public final int percentage;

    public Progress(int viewed, int amount, int percentage) {
        this.viewed = viewed;
        this.amount = amount;
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Progress)) return false;
        Progress that = (Progress) o;
        if (viewed != that.viewed) return false;
        if (amount != that.amount) return false;
        return percentage == that.percentage;
    }

    @Override
    public int hashCode() {
        // Example: (1, 2, 3) gives 31*1+2 = 33, then 33*31+3 = 1026.
        int result = Integer.hashCode(viewed);
        result = 31 * result + Integer.hashCode(amount);
        result = 31 * result + Integer.hashCode(percentage);
        return result;
    }

    @Override
    public String toString() {
        return "Progress(viewed=" + viewed + ", amount=" + amount + ", percentage=" + percentage + ")";
    }
}
