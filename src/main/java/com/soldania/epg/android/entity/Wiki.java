/*
 * Serializable wiki record whose equality and hash depend only on id. The dialog listeners treat a
 * wiki with a non-empty id as one that has a detail page.
 */
package com.soldania.epg.android.entity;

import java.io.Serializable;

public class Wiki implements Serializable {

	private static final long serialVersionUID = -4598508311491731553L;
	public String id;
	public String title;
	public String cover;
	public String horizontal_cover;
	public String content;

	/**
	 * A null id hashes to 31, and any two wikis with null ids are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Wiki other = (Wiki) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

}
