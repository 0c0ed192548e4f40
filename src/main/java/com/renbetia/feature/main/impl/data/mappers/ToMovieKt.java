package com.renbetia.feature.main.impl.data.mappers;

import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.renbetia.feature.main.impl.data.model.CastDTO;
import com.renbetia.feature.main.impl.data.model.PersonDTO;
import com.renbetia.feature.main.impl.domain.model.Cast;
import com.renbetia.feature.main.impl.domain.model.Person;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt__IterablesKt;

public abstract class ToMovieKt {
    public static ImageVector _emojiEvents;

    public static final Cast toDomain(CastDTO castDTO) {
        ArrayList actors;
        ArrayList voiceActors;
        ArrayList designers;
        ArrayList operators = null;
        Iterable actorDTOs = castDTO.actor;
        if (actorDTOs != null) {
            Iterable<PersonDTO> actorPersons = actorDTOs;
            actors = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(actorPersons, 10));
            for (PersonDTO personDTO : actorPersons) {
                actors.add(toDomain(personDTO));
            }
        } else {
            actors = null;
        }
        Iterable voiceActorDTOs = castDTO.voiceActor;
        if (voiceActorDTOs != null) {
            Iterable<PersonDTO> voiceActorPersons = voiceActorDTOs;
            voiceActors = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(voiceActorPersons, 10));
            for (PersonDTO personDTO : voiceActorPersons) {
                voiceActors.add(toDomain(personDTO));
            }
        } else {
            voiceActors = null;
        }
        Iterable designerDTOs = castDTO.designer;
        if (designerDTOs != null) {
            Iterable<PersonDTO> designerPersons = designerDTOs;
            designers = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(designerPersons, 10));
            for (PersonDTO personDTO : designerPersons) {
                designers.add(toDomain(personDTO));
            }
        } else {
            designers = null;
        }
        Iterable composerDTOs = castDTO.composer;
        // Presizing is only a capacity hint: the list still starts empty and grows if the source
        // yields more elements than the hint.
        ArrayList composers = composerDTOs != null ? new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(composerDTOs, 10)) : null;
        if (composerDTOs != null) {
            Iterator composerIterator = composerDTOs.iterator();
            while (composerIterator.hasNext()) {
                composers.add(toDomain((PersonDTO) composerIterator.next()));
            }
        }
        Iterable directorDTOs = castDTO.director;
        ArrayList directors = directorDTOs != null ? new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(directorDTOs, 10)) : null;
        if (directorDTOs != null) {
            Iterator directorIterator = directorDTOs.iterator();
            while (directorIterator.hasNext()) {
                directors.add(toDomain((PersonDTO) directorIterator.next()));
            }
        }
        Iterable producerDTOs = castDTO.producer;
        ArrayList producers = producerDTOs != null ? new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(producerDTOs, 10)) : null;
        if (producerDTOs != null) {
            Iterator producerIterator = producerDTOs.iterator();
            while (producerIterator.hasNext()) {
                producers.add(toDomain((PersonDTO) producerIterator.next()));
            }
        }
        Iterable writerDTOs = castDTO.writer;
        ArrayList writers = writerDTOs != null ? new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(writerDTOs, 10)) : null;
        if (writerDTOs != null) {
            Iterator writerIterator = writerDTOs.iterator();
            while (writerIterator.hasNext()) {
                writers.add(toDomain((PersonDTO) writerIterator.next()));
            }
        }
        Iterable editorDTOs = castDTO.editor;
        ArrayList editors = editorDTOs != null ? new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(editorDTOs, 10)) : null;
        if (editorDTOs != null) {
            Iterator editorIterator = editorDTOs.iterator();
            while (editorIterator.hasNext()) {
                editors.add(toDomain((PersonDTO) editorIterator.next()));
            }
        }
        Iterable operatorDTOs = castDTO.operator;
        if (operatorDTOs != null) {
            operators = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(operatorDTOs, 10));
            Iterator operatorIterator = operatorDTOs.iterator();
            while (operatorIterator.hasNext()) {
                operators.add(toDomain((PersonDTO) operatorIterator.next()));
            }
        }
        // The Cast constructor takes voice actors and designers before actors, which is not the
        // order the lists were built in. When adding or moving a role, keep this argument order
        // aligned with Cast's parameters.
        return new Cast(voiceActors, designers, actors, composers, directors, producers, writers, editors, operators);
    }

    /**
     * Copies the DTO fields one to one, except the second Person argument, which a helper produces
     * from the id and the text "person-". The id is read once and used for both.
     */
    public static final Person toDomain(PersonDTO personDTO) {
        int id = personDTO.id;
        return new Person(id, CameraId$$ExternalSyntheticOutline0.m(id, "person-"), personDTO.ruName, personDTO.enName, personDTO.photoAlt, personDTO.description);
    }
}
