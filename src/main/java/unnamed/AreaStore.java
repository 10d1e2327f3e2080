/*
 * Realm repository for Member rows keyed on the "id" field, in which copyToRealmOrUpdate and
 * saveArea both end in the base class's store-or-update call.
 */
package unnamed;

import io.realm.Realm;

import javax.inject.Inject;

public final class AreaStore extends RealmRepository<Member> {
   @Override
   public final Member copyToRealmOrUpdate(Member entity) {
      return this.saveArea(entity);
   }

   public static AreaStore create(Realm realm) {
      return new AreaStore(realm);
   }

   @Inject
   AreaStore(Realm realm) {
      super(realm);
   }

   public final Member saveArea(Member member) {
      // This has to call super: calling this.copyToRealmOrUpdate here would re-enter saveArea and
      // recurse without end.
      return super.copyToRealmOrUpdate(member);
   }

   @Override
   public final String getPrimaryKey() {
      return "id";
   }
}
