/*
 * Groups a person's participation items under one role, with value equality so two groups match
 * when both role and item list agree.
 */
package com.renbetia.feature.main.impl.presentation.common.person;

import com.renbetia.feature.main.impl.domain.model.PersonRole;

import java.util.ArrayList;

public final class PersonParticipationGroupUi {
    public final PersonRole role;
    public final ArrayList items;

    public PersonParticipationGroupUi(PersonRole role, ArrayList items) {
        this.role = role;
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Role is compared by reference and items through ArrayList.equals, which is element-wise
        // and order-sensitive, so the same items in another order do not match.
        if (!(o instanceof PersonParticipationGroupUi) || role != ((PersonParticipationGroupUi) o).role) return false;
        return items.equals(((PersonParticipationGroupUi) o).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode() + role.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "PersonParticipationGroupUi(role=" + role + ", items=" + items + ")";
    }
}
