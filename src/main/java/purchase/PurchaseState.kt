package purchase

// The post-purchase steps as the merged step handler imports them; one concept with purchaseflow.
typealias PurchaseState = purchaseflow.PostPurchaseStep
