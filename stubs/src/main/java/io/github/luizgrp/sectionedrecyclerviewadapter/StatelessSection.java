// Stands in for luizgrp SectionedRecyclerViewAdapter's StatelessSection: a Section that always shows its content items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {
    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
