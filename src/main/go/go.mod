module talroro

go 1.19
